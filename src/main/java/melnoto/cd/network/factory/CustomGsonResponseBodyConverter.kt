/*
 * Turns a Retrofit response body into the caller's type by first reading it as a BaseResponse
 * envelope and branching on its code. Code 1000 unwraps the data field and parses it again as the
 * target type. Codes 1102, 1103 and 1300 trigger side effects (a key request, a forced return to
 * login, an error toast) and then fall through to parsing the whole body. Every other code throws
 * ApiException. The body is read once into a string, and all later parsing works on that string.
 */
package melnoto.cd.network.factory

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.abase.okhttp.OhHttpClient
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseResponse
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.Api
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.mob.pushsdk.MobPush
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException

/**
 * adapter is the Type that every returned value is deserialized into, whether it comes from the
 * data field or from the whole body.
 */
class CustomGsonResponseBodyConverter<T> internal constructor(private val gson: Gson, private val adapter: Type) : Converter<ResponseBody, T> {

    @SuppressLint("LongLogTag")
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        // string() consumes the body stream, so each later step parses this string rather than
        // reading the body again.
        val response = value.string()
        val resultType = object : TypeToken<BaseResponse<*>>() {}.type
        val basebean = gson.fromJson<BaseResponse<*>>(response!!, resultType!!)!!
        // Code 2101 is rewritten to 1093 with a long fixed message. Since 1093 matches none of the
        // handled codes and the message is longer than 200 characters, this case ends at the
        // generic ApiException in the length check below.
        if (basebean.code == 2101) {
            basebean.code = 1093
            basebean.message = "State之setState\n" +
                    "我们debug上面示例的代码。进入setState\n" +
                    " void setState(VoidCallback fn) {\n" +
                    "    final dynamic result = fn() as dynamic;\n" +
                    "    _element.markNeedsBuild();///这一步Element\n" +
                    "  }\n" +
                    "复制代码我们进入Element\n" +
                    "void markNeedsBuild() {\n" +
                    "   if (!_active) return;\n" +
                    "   if (dirty) return;\n" +
                    "   _dirty = true;\n" +
                    "   owner.scheduleBuildFor(this); ///BuildOwner\n" +
                    " }\n" +
                    "复制代码BuildOwner.scheduleBuildFor:\n" +
                    "把当前element加入到dirty列表。drawFrame重新构建dirty element\n" +
                    "/// Adds an element to the dirty elements list\n" +
                    "/// so that it will be rebuilt  \n" +
                    "/// when [WidgetsBinding.drawFrame] calls [buildScope].\n" +
                    "void scheduleBuildFor(Element element) {\n" +
                    "  if (element._inDirtyList) {\n" +
                    "      return true;\n" +
                    "    }());\n" +
                    "  if (!_scheduledFlushDirtyElements && onBuildScheduled != null) {\n" +
                    "    _scheduledFlushDirtyElements = true;\n" +
                    "    onBuildScheduled();\n" +
                    "  }\n" +
                    "  _dirtyElements.add(element);\n" +
                    "  element._inDirtyList = true;\n" +
                    "}\n" +
                    "复制代码重新构建的调用栈是这样的。\n" +
                    "--> onBuildScheduled() (非必须)\n" +
                    "···\n" +
                    "--> SchedulerBinding.scheduleFrame() \n" +
                    "···\n" +
                    "--> WidgetsBinding.drawFrame()\n" +
                    "--> BuildOwner.buildScope()\n" +
                    "--> Element.rebuild() \n" +
                    "--> ComponentElement.performBuild()\n" +
                    "--> StatefulElement.build()/updateChild(_child, built, slot)\n" +
                    "--> State.build()\n" +
                    "复制代码更多细节可以参考 文章\n" +
                    "InheritedWidget\n" +
                    "setState 通过 Element.markNeedsBuild(),实现了无脑rebuild一切。接下来是InheritedWidget，关注两个问题：\n" +
                    "\n" +
                    "如何共享数据？\n" +
                    "如何控制rebuild？\n" +
                    "\n" +
                    "首先要从InheritedWidget的使用入手\n" +
                    "////CountProvider继承InheritedWidget,保存我们的数据\n" +
                    "class CountProvider extends InheritedWidget {\n" +
                    "  final int count;\n" +
                    "\n" +
                    "  CountProvider({Key key, this.count, Widget child})\n" +
                    "      : super(key: key, child: child);\n" +
                    "\n" +
                    "  @override\n" +
                    "\n" +
                    "作者：sample_writer\n" +
                    "链接：https://blog.example/post/sample-article\n" +
                    "来源：掘金\n" +
                    "著作权归作者所有。商业转载请联系作者获得授权，非商业转载请注明出处。"


        }

        if (basebean.code == 1000) {
            try {
                // A null data field becomes an empty string before the toJson round-trip, so the
                // target type is then parsed from a JSON string literal.
                val t = basebean.data ?: ""
                val tt = gson.toJson(t)
                return gson.fromJson<T>(tt, adapter)
            } catch (e: Exception) {
                // A JsonSyntaxException is swallowed, so control leaves the try block and the
                // whole envelope is parsed as T at the end instead. A timeout or any other
                // exception is rethrown as ApiException.
                when (e) {
                    is JsonSyntaxException -> {
                    }
                    is SocketTimeoutException -> {
                        throw ApiException("网络连接超时！")
                    }
                    else -> throw ApiException(e.message!!)
                }
            }

        } else {
            if (basebean.code == 1102) {
                // The key request is made only when phone-state permission is granted. It is
                // posted to the application handler and skipped when isHaveUrl returns true for
                // Api.SOSKEY.
                if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    MyApplication.mHandler.post {
                        if (!OhHttpClient.getInit().isHaveUrl(Api.SOSKEY)) {
                            HttpManager.soskey(MyApplication.context!!.get()!!) {
                            }
                        }
                    }

                }
            } else if (basebean.code == 1103) {

                MyApplication.context!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than from an Activity. The user info and push alias
                // are cleared, but the body is still parsed and returned below.
                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MyApplication.context!!.get()?.startActivity(intent)
                Statices.userInfoMode = null
                MobPush.setAlias("")
            } else if (basebean.code == 1300) {
                // Only a toast is shown here and no exception is thrown, so the full body is still
                // parsed below.
                melnoto.ui.module_core.widget.ToastUtil.newInstance(MyApplication.context!!.get()!!).toastError("服务异常，请稍后再试。")
            } else {

                // A 250-character message is replaced by the generic 服务异常，请稍后再试。, while a
                // 20-character message is thrown as it is.
                if (basebean.message.length > 200) {
                    throw ApiException("服务异常，请稍后再试。")
                } else {
                    throw ApiException(basebean.message)

                }
            }
        }
        try {
            // This is reached for codes 1102, 1103 and 1300 and after a swallowed
            // JsonSyntaxException. In these cases the whole envelope, not just data, is
            // deserialized as T.
            return gson.fromJson<T>(response, adapter)
        } finally {
            value.close()
        }
    }
}
