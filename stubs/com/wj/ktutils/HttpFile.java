// Stand-in for the com.wj.ktutils library's HttpFile (not served by any registry here).
package com.wj.ktutils;

import android.content.Context;
import com.abase.okhttp.OhHttpParams;
import java.io.File;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class HttpFile {
    public static final int UPLOAD = 0;
    public static final int DOWN = 1;

    private String url;
    private int requestType = UPLOAD;
    private OhHttpParams ohhttpparams;
    private ArrayList<File> upFile = new ArrayList<>();
    private Context context;
    private Function1<String, Unit> success;
    private Function2<String, String, Unit> fail;
    private Function3<Integer, String, Boolean, Unit> progress;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getRequestType() { return requestType; }
    public void setRequestType(int requestType) { this.requestType = requestType; }
    public OhHttpParams getOhhttpparams() { return ohhttpparams; }
    public void setOhhttpparams(OhHttpParams ohhttpparams) { this.ohhttpparams = ohhttpparams; }
    public ArrayList<File> getUpFile() { return upFile; }
    public void setUpFile(ArrayList<File> upFile) { this.upFile = upFile; }
    // no getter for app code: inside httpfile { } its own `context` must stay the caller's
    Context context() { return context; }
    public void setContext(Context context) { this.context = context; }
    public Function1<String, Unit> getSuccess() { return success; }
    public void setSuccess(Function1<String, Unit> success) { this.success = success; }
    public Function2<String, String, Unit> getFail() { return fail; }
    public void setFail(Function2<String, String, Unit> fail) { this.fail = fail; }
    public Function3<Integer, String, Boolean, Unit> getProgress() { return progress; }
    public void setProgress(Function3<Integer, String, Boolean, Unit> progress) { this.progress = progress; }
}
