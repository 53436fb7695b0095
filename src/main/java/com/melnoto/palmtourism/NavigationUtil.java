/*
 * Offers the user a choice of three map apps and hands a stored destination to the one picked.
 * showNavigationDialog saves the destination in instance fields and fills a bottom dialog with one
 * label per app. When a label is tapped, startNavigationApp reads those fields and builds a view
 * intent: a route URI if the app is installed, or its download page otherwise. Two of the apps get
 * the stored coordinates as given; for the third they are first converted by gd2bd.
 */
package com.melnoto.palmtourism;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melnoto.palmtourism.dialog.SingleSelectBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationUtil {
    /**
     * Destination state written by showNavigationDialog and read later by startNavigationApp when
     * a row is tapped; calling showNavigationDialog again on the same instance overwrites it for
     * any dialog it opened earlier.
     */
    private String name;
    private String gdLatitude;
    private String gdLongitude;
    private String address;
    private static final  String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    private static final  String GAODE_MAP_PACKAGE = "com.autonavi.minimap";
    private static final  String TENCENT_MAP_PACKAGE = "com.tencent.map";
    private static final String GAODE_NAME = "高德地图";
    private static final String BAIDU_NAME = "百度地图";
    private static final String TENCENT_NAME = "腾讯地图";
    /**
     * Suffix added to a label when that app's package is not installed; startNavigationApp checks
     * for it to pick the download URL instead of the route URI.
     */
    private static final String NEED_INSTALL = "（安装）";
    public static final String GAODE_DOWNLOAD_URL = "https://wap.amap.com/?from=m&type=m";
    public static final String BAIDU_DOWNLOAD_URL = "https://map.baidu.com/zt/client/index/?down=android";
    public static final String TENCENT_DOWNLOAD_URL = "https://3gimg.qq.com/map_site_cms/download/index.html";


    public void showNavigationDialog(Context context, String name, String address, String gdLatitude, String gdLongitude) {
        this.name = name;
        this.address = address;
        this.gdLatitude = gdLatitude;
        this.gdLongitude = gdLongitude;
        SingleSelectBottomDialog dialog = new SingleSelectBottomDialog(context);
        // The tapped label is read back from the adapter, so the text built in
        // getNavigationAppList is what startNavigationApp matches on; this.name becomes the place
        // name shown at the destination.
        dialog.setItemClickListener((parent, view, position, id) -> startNavigationApp(view.getContext(),(String) parent.getAdapter().getItem(position),this.name));
        dialog.setChoiceList(getNavigationAppList());
        dialog.show();
    }

    /**
     * Builds three labels in a fixed order, each either the bare app name or the name plus
     * NEED_INSTALL; with only the second app installed, the list holds the first name with the
     * suffix, the bare second name, then the third name with the suffix.
     */
    private static List<String> getNavigationAppList() {
        List<String> list = new ArrayList<>();
        if (AppUtils.isAppInstalled(GAODE_MAP_PACKAGE)) {
            list.add(GAODE_NAME);
        } else {
            list.add(GAODE_NAME+ NEED_INSTALL);
        }
        if (AppUtils.isAppInstalled(BAIDU_MAP_PACKAGE)) {
            list.add(BAIDU_NAME);
        } else {
            list.add(BAIDU_NAME+ NEED_INSTALL);
        }
        if (AppUtils.isAppInstalled(TENCENT_MAP_PACKAGE)) {
            list.add(TENCENT_NAME);
        } else {
            list.add(TENCENT_NAME+ NEED_INSTALL);
        }
        return list;
    }

    /**
     * 启动指定导航app
     *
     * @param name 导航APP名称
     */
    private void startNavigationApp(Context context, String name, String placeName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = null;
        // Labels are matched with contains, so "高德地图（安装）" still enters this branch and is then
        // split by the NEED_INSTALL check.
        if (name.contains(GAODE_NAME)) {
            if (name.contains(NEED_INSTALL)) {
                uri = Uri.parse(GAODE_DOWNLOAD_URL);
            }else {
                //调用高德地图方法
                intent.setPackage(GAODE_MAP_PACKAGE);
                //将功能Scheme以URI的方式传入data
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // 导航
                uri = Uri.parse("androidamap://route?sourceApplication="
                        + StringUtils.getString(R.string.app_name)
                        + "&dlat="// 输入目的地纬度
                        + gdLatitude
                        + "&dlon="// 输入目的地经度
                        + gdLongitude
                        + "&dname=" // 输入目的地
                        + placeName
                        + "&dev=0"// 0坐标已加密，1未加密---此处一定要准确否则不能定位。
                        + "&t=0");
            }
        } else if (name.contains(BAIDU_NAME)) {
            if (name.contains(NEED_INSTALL)) {
                uri = Uri.parse(BAIDU_DOWNLOAD_URL);
            } else {
                // This is the only branch that converts coordinates: the stored values go through
                // gd2bd, the URI declares coord_type=bd09ll, and lat is written before lon; no
                // package is set, so the system resolves the app from the URI scheme.
                Map<String, String> map = gd2bd(gdLongitude, gdLatitude);
                //调用百度地图方法
                uri = Uri.parse("baidumap://map/direction?destination=latlng:"
                        + map.get("lat") + ","
                        + map.get("lon")
                        + "|name:"
                        + placeName
                        + "&coord_type=bd09ll&mode=driving");
            }
        } else if (name.contains(TENCENT_NAME)) {
            // Coordinates are passed unconverted, latitude first, in the tocoord parameter.
            if (name.contains(NEED_INSTALL)) {
                uri = Uri.parse(TENCENT_DOWNLOAD_URL);
            } else {
                //调用腾讯地图方法
                uri = Uri.parse("qqmap://map/routeplan?type=walk&to="
                        + placeName
                        + "&tocoord="
                        + gdLatitude
                        + ","
                        + gdLongitude
                        + "&policy=1&referer=myapp");
            }
        }
        // uri stays null only when the label matches none of the three names, and then nothing is
        // started; download pages and route schemes both go out through the same ACTION_VIEW
        // intent.
        if (uri != null) {
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    // 国测局坐标（火星坐标，gcj02）、和百度坐标系（bd09，bd09ll）转换
    public static final double x_pi = 52.35987755982988;


    // 高德地图转百度地图
    public static Map<String, String> gd2bd(String longitude, String latitude) {
        // Double.parseDouble throws NumberFormatException on non-numeric text and
        // NullPointerException on null, so both arguments must be numeric strings.
        double gd_lon = Double.parseDouble(longitude);
        double gd_lat = Double.parseDouble(latitude);
        Map<String, String> map = new HashMap<>();
        double x = gd_lon, y = gd_lat;
        // Moves the point to polar form: z is its distance from the origin and theta its angle,
        // each nudged by a small term that depends on one coordinate times x_pi.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        // Converts back to Cartesian form and shifts by fixed offsets; the results are stored as
        // strings under the keys "lon" and "lat", which startNavigationApp reads.
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        map.put("lon", String.valueOf(bd_lon));
        map.put("lat", String.valueOf(bd_lat));
        return map;
    }

}
