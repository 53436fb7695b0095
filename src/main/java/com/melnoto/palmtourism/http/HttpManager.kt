/*
 * Singleton through which screens call the server. Each public method turns its arguments into an
 * OhHttpParams and a request object, then passes it to the imported http function, or to httpfile
 * for a file upload. Methods that go through loc instead hand the request object to
 * ViewControl.getLocation as its (Double, Double) callback, so such a request gets two Double
 * values from there rather than parameters built here. Parameter sets built here all start from
 * getParams, which adds the stored access key and, while a user is logged in, the token; p then
 * adds only the non-null pairs. Many results are cast to the screen's type inside a small lambda
 * before they reach success.
 */
package com.melnoto.palmtourism.http

import android.content.Context
import android.provider.Settings
import com.abase.okhttp.OhHttpParams
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.abase.util.WjSharedPreferences
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.*
import com.melnoto.palmtourism.data.mode.complaint.ComplaintObjectMode
import com.melnoto.palmtourism.data.mode.complaint.Nationality
import com.melnoto.palmtourism.data.mode.findtravelagency.FindTravelAgencyListBean
import com.melnoto.palmtourism.data.mode.findtravelagency.TravelDetailbean
import com.melnoto.palmtourism.data.mode.index.hometown.IndexHomeTownBean
import com.melnoto.palmtourism.data.mode.index.scenic.IndexScenicPersonBean
import com.melnoto.palmtourism.data.mode.qa.FlagMode
import com.melnoto.palmtourism.data.mode.qa.MyQuestionMode
import com.melnoto.palmtourism.data.mode.qa.QuestionDetailMode
import com.melnoto.palmtourism.data.mode.qa.QuestionListMode
import com.melnoto.palmtourism.data.mode.tourism.RouteDetail
import com.melnoto.palmtourism.data.mode.tourism.RouteType
import com.melnoto.palmtourism.data.mode.tourism.TourismRouteLineMode
import com.melnoto.palmtourism.data.mode.type.AttartionsTypeListMode
import com.melnoto.palmtourism.data.mode.user.CheckMarketModel
import com.melnoto.palmtourism.data.mode.video.VideoLiveBean
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.data.statices.XmlKeys
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ktutils.http
import com.wj.ktutils.httpfile
import org.json.JSONObject
import top.zibin.luban.Luban
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Entry point of every server call: builds the parameters and hands over to the request class.
 */
@Suppress("UNCHECKED_CAST")
object HttpManager {
    val upLoadFiles = ArrayList<String>()

    @get:JvmName("paramsProp")
    val params: OhHttpParams get() = getParams()

    /** Fresh parameters: the access key, and the token when logged in. */
    fun getParams(): OhHttpParams {
        val p = OhHttpParams()
        // The access key is read from shared preferences under XmlKeys.ACCESS_KEY with null as the
        // default. If the application context is absent, the key is left out entirely.
        MyApplication.context?.get()?.let { p.put("access_key", WjSharedPreferences.init(it).getValues(XmlKeys.ACCESS_KEY, null)) }
        // Added only while Statices.userInfoMode is set; CApp.exitLogin clears it, after which
        // requests carry no token.
        Statices.userInfoMode?.let { p.put("token", it.token) }
        return p
    }

    /**
     * Cancels whichever of the loading and waiting dialogs is open, then shows the same fixed tip
     * text.
     */
    fun fail_(code: Int, message: String?, throwable: Throwable?) {
        ViewControl.loadingDialog?.cancel()
        ViewControl.witeDialog?.cancel()
        ToastUtil.showTip(MyApplication.context?.get(), "网络异常，请稍后再试。")
    }

    fun <T> jsonToArrayList(json: String?, clazz: Class<T>): ArrayList<T> {
        val list = ArrayList<T>()
        // Parses the whole string as a list of JsonObject first, then converts each element to
        // clazz on its own; passing the Class gets round Java's erased generics. A null json makes
        // Gson return null, so the result is an empty list rather than null.
        val items: ArrayList<JsonObject>? = GsonUtil.getGson().fromJson(json, JsonObjectListType().type)
        items?.forEach { list.add(GsonUtil.getGson().fromJson(it, clazz)) }
        return list
    }

    /**
     * Requires the application context to be set and still held, since both !! operators throw
     * NullPointerException otherwise. The request object passed in becomes the (Double, Double)
     * callback given to ViewControl.getLocation.
     */
    private fun loc(f: (Double, Double) -> Unit) = ViewControl.getLocation(MyApplication.context!!.get()!!, f)

    /**
     * Builds the paging parameter as a JSON string. For example, pg(2) gives an object with page 2
     * and size 10; getQuestionList passes its own size.
     */
    private fun pg(page: Int, size: Int = 10) = JSONObject().put("page", page).put("size", size).toString()

    private fun p(vararg kv: Pair<String, String?>): OhHttpParams {
        val p = getParams()
        // Pairs with a null value are dropped, so the key is absent rather than sent empty. For
        // example, p("objectId" to null) yields just the access key and token from getParams.
        for ((k, v) in kv) if (v != null) p.put(k, v)
        return p
    }

    /**
     * A null list gives null, which lets addComplaint leave out the photos key. Each URL becomes
     * one object whose name is the text after the last '/': "a/b/c.jpg" gives "c.jpg", and a URL
     * with no '/' is used whole. sort is always the string "0".
     */
    private fun photos(imgs: ArrayList<String>?): JsonArray? = imgs?.let {
        val a = JsonArray()
        for (url in it) {
            val o = JsonObject()
            o.addProperty("name", url.substringAfterLast('/'))
            o.addProperty("fullUrl", url)
            o.addProperty("sort", "0")
            a.add(o)
        }
        a
    }

    /**
     * Id-only calls like this build their parameters with p, so a null objectId sends just the
     * base parameters.
     */
    fun activitycount(objectId: String?, success: (String) -> Unit) = http(ActivityCountRequest(p("objectId" to objectId), success))

    fun activitydetail(objectId: String?, success: (NewItem) -> Unit) = http(ActivityDetailRequest(p("objectId" to objectId), success))

    /**
     * The area comes from Statices.areaCodePath at call time, not from an argument; paging uses pg
     * with size 10.
     */
    fun activitys(page: Int, type: String?, success: (NewsMode) -> Unit, finish: () -> Unit) =
        http(ActivitysHttpBlock(p("type" to type, "areaCodePath" to Statices.areaCodePath, "paging" to pg(page)), success, finish))

    /**
     * Location-backed: no parameters are built here, and the request object gets the id, text,
     * images and callbacks directly.
     */
    fun addAnswer(objectId: String, content: String, imgs: ArrayList<String>?, success: () -> Unit, finish: () -> Unit) =
        loc(AddAnswerBlock(objectId, content, imgs, success, finish))

    /**
     * The request receives grade before imgs, the reverse of this method's own parameter order.
     */
    fun addcomment(objectId: String, ownerObjectId: String?, content: String, className: String, imgs: ArrayList<String>?,
                   grade: JsonArray?, success: () -> Unit, finish: () -> Unit) =
        loc(AddcommentLambda(objectId, ownerObjectId, content, className, grade, imgs, success, finish))

    /**
     * Every argument except obj, imgs and success becomes one property of a single info object,
     * sent as one string parameter. obj contributes only its objectId and name, nested as
     * complaintObject.
     */
    fun addComplaint(obj: ComplaintObjectMode, name: String, guideNo: String, theme: String, content: String, contactName: String,
                     gender: Boolean, contactPhone: String, nationality: String, email: String, contactAddress: String,
                     phone: String, addressArea: String, imgs: ArrayList<String>?, success: () -> Unit) {
        val info = JsonObject()
        val o = JsonObject()
        o.addProperty("objectId", obj.objectId)
        o.addProperty("name", obj.name)
        info.add("complaintObject", o)
        info.addProperty("name", name)
        info.addProperty("guideNo", guideNo)
        info.addProperty("title", theme)
        info.addProperty("content", content)
        info.addProperty("contactName", contactName)
        // gender goes out as the boolean property sex, contactPhone as telephone and theme as
        // title.
        info.addProperty("sex", gender)
        info.addProperty("telephone", contactPhone)
        info.addProperty("nationality", nationality)
        info.addProperty("email", email)
        info.addProperty("address", contactAddress)
        info.addProperty("phone", phone)
        info.addProperty("addressArea", addressArea)
        photos(imgs)?.let { info.add("photos", it) }
        http(AddComplaintBlock(p("info" to info.toString()), success))
    }

    /**
     * Location-backed like addAnswer; flags reach the request as FlagMode objects and are not
     * converted here.
     */
    fun addQuestion(title: String, content: String, imgs: ArrayList<String>?, flags: ArrayList<FlagMode>?, success: () -> Unit, finish: () -> Unit) =
        loc(AddQuestionAction(title, content, imgs, flags, success, finish))

    fun addsc(id: String, name: String, success: (String) -> Unit) = loc(AddscLambda(id, name, success))

    fun addSuggestion(content: String, success: () -> Unit) = http(AddSuggestionRequestConfig(p("content" to content), success))

    fun agreecountadd(objectId: String?, success: (String) -> Unit) = http(AgreecountaddLambda(p("objectId" to objectId), success))

    fun arealist(areaCodePath: String, isAll: String, success: (ArrayList<FilterMode>) -> Unit) =
        http(AreaListRequest(p("areaCodePath" to areaCodePath, "isAll" to isAll), success))

    /**
     * The detail goes through loc, while attractionphotos below builds plain parameters with p;
     * both deliver AttractionsDetailMode.
     */
    fun attractiondetail(objectId: String, success: (AttractionsDetailMode) -> Unit) = loc(AttractionDetailQuery(objectId, success))

    fun attractionphotos(objectId: String?, success: (AttractionsDetailMode) -> Unit) = http(AttractionPhotosQuery(p("objectId" to objectId), success))

    fun attractionPushlist(page: Int, success: (AttartionsTypeListMode) -> Unit, finish: () -> Unit) =
        loc(AttractionPushlistRequest(page, success, finish))

    fun attractionPushRqlist(success: (ArrayList<ScenicSpot>) -> Unit, finish: () -> Unit) = loc(AttractionPushRqlistRequest(success, finish))

    fun attractiontype(success: (ArrayList<FilterMode>) -> Unit) = http(AttractionTypeQuery(success))

    /**
     * Arguments are reordered for the request: type comes second and ztFilter follows key.
     */
    fun attractiontypelist(autoFilter: String, ztFilter: String, typeFilter: String, key: String, page: Int, type: String?,
                           success: (AttartionsTypeListMode) -> Unit, finish: () -> Unit) =
        loc(AttractionTypeListCall(autoFilter, type, key, ztFilter, typeFilter, page, success, finish))

    /**
     * No callback is passed, so the caller gets nothing back from this call.
     */
    fun audiocount(objectId: String?, audioObjectId: String?) = http(AudioCountRequest(p("objectId" to objectId, "audioObjectId" to audioObjectId)))

    fun banner(target: String, success: (ArrayList<ImgAdMode>) -> Unit) = http(BannerRequest(p("target" to target), success))

    /**
     * Sends the same target parameter as the overload above, and also gives the request an error
     * callback.
     */
    fun banner(target: String, success: (ArrayList<ImgAdMode>) -> Unit, error: () -> Unit) = http(BannerRequest(p("target" to target), success, error))

    fun bindid(registrationId: String?, success: (ArrayList<SearchMode>?) -> Unit) = http(BindIdRequest(p("registrationId" to registrationId), success))

    /**
     * all is sent as "true" or "false"; a null all is left out by p.
     */
    fun bjxxyd(objectId: String?, all: Boolean?, success: (String) -> Unit) =
        http(BjxxydRequest(p("objectId" to objectId, "all" to all?.toString()), success))

    /**
     * cancleOrder, delSuccess, tkOrder, orderInfo and orderDeatl each send only orderNo beside the
     * base parameters.
     */
    fun cancleOrder(orderNo: String?, success: (String) -> Unit) = http(CancleOrderRequest(p("orderNo" to orderNo), success))

    /**
     * The new name is sent under userName.
     */
    fun changname(name: String, success: (Any) -> Unit) = http(ChangNameRequest(p("userName" to name), success))

    fun changpassword(mobile: String?, code: String?, confirmPassword: String, password: String, success: (Any) -> Unit) =
        http(ChangPasswordRequest(p("mobile" to mobile, "code" to code, "confirmPassword" to confirmPassword, "password" to password), success))

    fun checkcode(phone: String, code: String, success: (String) -> Unit, finish: () -> Unit) =
        http(CheckcodeRequest(p("mobile" to phone, "code" to code), success, finish))

    /**
     * The request hands back an untyped value that the lambda casts; a null value or one of
     * another type makes the cast throw.
     */
    fun checkMarket(success: (CheckMarketModel) -> Unit) = http(CheckMarketRequest { success(it as CheckMarketModel) })

    /**
     * The phone number goes out under mobile here, as in checkcode, sendcode, pwdlogin,
     * forgetpassword and changpassword.
     */
    fun codelogin(phone: String, code: String, success: (UserInfoMode) -> Unit, finish: () -> Unit) =
        http(CodeloginRequest(p("mobile" to phone, "code" to code), success, finish))

    /**
     * Comment pages use pg with the default size of 10.
     */
    fun commentlist(objectId: String?, page: Int, success: (CommentMode) -> Unit, finish: () -> Unit) =
        http(CommentlistRequest(p("objectId" to objectId, "paging" to pg(page)), success, finish))

    /**
     * The reply target's user id is sent under to_userObjectId.
     */
    fun commentreplay(objectId: String?, ownerObjectId: String?, userId: String?, content: String, success: (ReplayComment) -> Unit) =
        http(CommentreplayRequest(p("objectId" to objectId, "ownerObjectId" to ownerObjectId, "to_userObjectId" to userId, "content" to content), success))

    fun countyBanner(areaCode: String, success: (ArrayList<CountyBannerBean>) -> Unit) =
        http(CountyBannerRequest(p("areaCodePath" to areaCode), success))

    /**
     * The setup object returns an untyped result, which the lambda casts to CountyDetailBean.
     */
    fun countyDetail(objectId: String?, success: (CountyDetailBean) -> Unit) =
        http(CountyDetailHttpSetup(p("objectId" to objectId)) { success(it as CountyDetailBean) })

    /**
     * keys is sent under the singular name key.
     */
    fun countyInfoList(areaCodePath: String, keys: String, success: (ArrayList<CountyBannerBean>) -> Unit) =
        http(CountyInfoListHttpSetup(p("areaCodePath" to areaCodePath, "key" to keys)) { success(it as ArrayList<CountyBannerBean>) })

    /**
     * The whole order JSON goes out as one string under info, as in orderBefore, orderPay,
     * payParms and paySuccess.
     */
    fun creatOrder(json: JsonObject, success: (OrderMode) -> Unit) = http(CreatOrderHttpSetup(p("info" to json.toString())) { success(it as OrderMode) })

    fun cultureActivitys(areaCodePath: String, page: Int, success: (NewsMode) -> Unit, finish: () -> Unit) =
        http(CultureActivitysRequestSecond(p("areaCodePath" to areaCodePath, "paging" to pg(page)), success, finish))

    fun culturedetail(objectId: String, success: (AttractionsDetailMode) -> Unit) = loc(CultureDetailLocation(objectId, success))

    /**
     * The request gets type before page, and the result is cast to NewsMode inside the lambda.
     */
    fun culturelist(page: Int, type: Int, success: (NewsMode) -> Unit, finish: () -> Unit) =
        loc(HttpManagerCulturelist(type, page, { success(it as NewsMode) }, finish))

    fun culturetype(success: (ArrayList<PlayerPushType>) -> Unit) = http(HttpManagerCulturetype { success(it as ArrayList<PlayerPushType>) })

    fun delcomment(objectId: String?, success: (String) -> Unit) = http(DelcommentConfig(p("objectId" to objectId), success))

    fun delSuccess(orderNo: String?, success: (Any) -> Unit) = http(HttpManagerDelSuccess(p("orderNo" to orderNo), success))

    fun exit(success: (String) -> Unit) = http(ExitConfig(success))

    /**
     * it?.let skips success when the request delivers null, so the caller never receives a null
     * VideoLiveBean.
     */
    fun findvideodetail(videoId: String?, success: (VideoLiveBean) -> Unit) =
        http(FindvideodetailConfig(p("objectId" to videoId)) { it?.let(success) })

    fun fooddetail(objectId: String, success: (FoodsMode) -> Unit) = loc(FooddetailLocation(objectId, success))

    /**
     * The request receives longitude before latitude, the reverse of this method's parameter
     * order; homeHotelList, hotellist and leisureList do the same.
     */
    fun foodsList(latitude: Double?, longitude: Double?, page: Int, key: String, areaCodePath: String, foodTypeCode: String,
                  success: (FoodsMode) -> Unit, finish: () -> Unit) =
        loc(FoodsListLocation(longitude, latitude, areaCodePath, foodTypeCode, key, page, success, finish))

    /**
     * Sends only the base parameters from getParams, as hotesort, jqztsort, leisuretype and
     * traveAgencytype do.
     */
    fun foodtype(success: (ArrayList<FilterMode>) -> Unit) = http(FoodtypeRequest(getParams(), success))

    fun forgetpassword(phone: String?, code: String?, password: String, success: (String) -> Unit) =
        http(ForgetPasswordRequest(p("mobile" to phone, "code" to code, "password" to password), success))

    fun generateddetail(objectId: String, success: (GeneratedDetailMode) -> Unit) = loc(GeneratedDetailRequest(objectId, success))

    /**
     * Arguments are reordered for the request: type follows autoFilter, and typeFilter follows
     * key.
     */
    fun generatedlist(autoFilter: String, ztFilter: String, typeFilter: String, key: String, minPriceSpace: String, maxPriceSpace: String,
                      levelObjectId: JsonArray?, specialServiceObjectId: JsonArray?, page: Int, type: String?,
                      success: (GeneratedListMode) -> Unit, finish: () -> Unit) =
        loc(GeneratedListRequest(autoFilter, type, ztFilter, key, typeFilter, minPriceSpace, maxPriceSpace, levelObjectId,
            specialServiceObjectId, page, success, finish))

    fun generatedpflist(objectId: String?, success: (GeneratedPlMode) -> Unit, finish: () -> Unit) =
        loc(GeneratedPflistRequest(objectId, success, finish))

    /**
     * finish defaults to an empty lambda, so callers may pass only success.
     */
    fun generatedpush(objectId: String?, specialServiceObjectId: String?, page: Int, success: (GeneratedMode) -> Unit, finish: () -> Unit = {}) =
        loc(GeneratedPushRequest(objectId, specialServiceObjectId, page, success, finish))

    fun generatedrule(minPriceSpace: String, maxPriceSpace: String, ztFilter: String, levelObjectId: JsonArray?,
                      specialServiceObjectId: JsonArray?, success: (GeneratedFilterMode) -> Unit) =
        loc(GeneratedRuleRequest(minPriceSpace, maxPriceSpace, ztFilter, levelObjectId, specialServiceObjectId) { it?.let(success) })

    fun generatedrulecount(minPriceSpace: String, maxPriceSpace: String, ztFilter: String, levelObjectId: JsonArray?,
                           specialServiceObjectId: JsonArray?, success: (GeneratedFilterMode) -> Unit) =
        loc(GeneratedRuleCountRequest(minPriceSpace, maxPriceSpace, ztFilter, levelObjectId, specialServiceObjectId) { it?.let(success) })

    /**
     * Uses a fixed banner target key; getHolidays, getTravelGuide and travelHomeTown follow the
     * same pattern with their own keys.
     */
    fun getCallForChengDu(success: (ArrayList<IndexHomeTownBean>) -> Unit, finish: () -> Unit) =
        http(GetCallForChengDu(p("target" to "app.banner.chengdu.call"), success, finish))

    fun getComplaintObjectList(success: (ArrayList<ComplaintObjectMode>) -> Unit) = http(GetComplaintObjectList(success))

    fun getFlagList(type: String, success: (ArrayList<FlagMode>) -> Unit) = http(GetFlagList(type, success))

    fun getHolidays(success: (ArrayList<IndexHomeTownBean>) -> Unit, finish: () -> Unit) =
        http(HttpManagerGetHolidays(p("target" to "app.banner.holiday"), success, finish))

    fun getNationalityList(success: (ArrayList<Nationality>) -> Unit) = http(HttpManagerGetNationalityList(success))

    fun getQuestionDetail(objectId: String?, success: (QuestionDetailMode) -> Unit) =
        http(HttpManagerGetQuestionDetail(p("objectId" to objectId), success))

    fun getQuestionList(page: Int, pageSize: Int, search: String, flags: ArrayList<FlagMode>, success: (QuestionListMode) -> Unit, finish: () -> Unit) {
        val info = JsonObject()
        info.addProperty("search", search)
        val ids = JsonArray()
        // Only each flag's objectId is sent; an empty flags list sends an empty array.
        for (f in flags) ids.add(f.objectId)
        info.add("flags", ids)
        // Paging uses the caller's pageSize instead of the default 10; for example, pg(1, 20).
        http(GetQuestionListConfig(p("info" to info.toString(), "paging" to pg(page, pageSize)), success, finish))
    }

    /**
     * Takes only success and error callbacks; no parameters are built here.
     */
    fun getServerUrl(success: () -> Unit, error: () -> Unit) = http(GetServerUrlConfig(success, error))

    fun getTravelGuide(success: (ArrayList<IndexHomeTownBean>) -> Unit, finish: () -> Unit) =
        http(TravelGuideRequest(p("target" to "app.banner.travel.guide"), { success(it as ArrayList<IndexHomeTownBean>) }, finish))

    fun gyzycd(success: (String) -> Unit) = http(GyzycdRequest { success(it as String) })

    /**
     * city and district go straight to the location-backed request, and the result is cast to
     * HomePushMode.
     */
    fun homeh5urls(city: String, district: String, success: (HomePushMode) -> Unit) =
        loc(HomeH5urlsLocation(city, district) { success(it as HomePushMode) })

    fun homeHotelList(latitude: Double?, longitude: Double?, page: Int, key: String, areaCodePath: String, typeIds: JsonArray?,
                      success: (HomeHotelMode) -> Unit, finish: () -> Unit) =
        loc(HomeHotelListLocation(longitude, latitude, areaCodePath, typeIds, key, page, { success(it as HomeHotelMode) }, finish))

    fun hotellist(latitude: Double?, longitude: Double?, page: Int, key: String, areaCodePath: String, hotelTypeCode: String,
                  success: (HotelMode) -> Unit, finish: () -> Unit) =
        loc(HotellistLocation(longitude, latitude, areaCodePath, hotelTypeCode, key, page, success, finish))

    fun hotesort(success: (ArrayList<FilterMode>) -> Unit) = http(HotesortRequest(getParams(), success))

    fun index_jqllph(success: (IndexScenicPersonBean) -> Unit) = http(IndexJqllphRequest(success))

    fun jdlxtj(page: Int, onSuccess: (LinesMode) -> Unit, onComplite: () -> Unit) = loc(JdlxtjLocation(page, onSuccess, onComplite))

    fun jqczlList(page: Int, success: (JqllphMode) -> Unit, finish: () -> Unit) = http(JqczlListRequest(p("paging" to pg(page)), success, finish))

    fun jqdl(page: Int, categoryCodePath: String, key: String, success: (ScenicTourMode) -> Unit) = loc(JqdlRequest(categoryCodePath, key, page, success))

    fun jqdladd(objectId: String?, success: () -> Unit) = http(JqdladdRequest(p("objectId" to objectId), success))

    fun jqllph(success: (LlphMode) -> Unit) = http(LlphRequestConfig(success))

    fun jqztsort(success: (ArrayList<FilterMode>) -> Unit) = http(SortRequestConfig(getParams(), success))

    fun kffk(success: (String) -> Unit) = http(KffkRequestConfig(success))

    fun leisuredetail(objectId: String, success: (FoodsMode) -> Unit) = loc(LeisureDetailBuilder(objectId, success))

    fun leisureList(latitude: Double?, longitude: Double?, page: Int, key: String, areaCodePath: String, playTypeCode: String,
                    success: (LeisureMode) -> Unit, finish: () -> Unit) =
        loc(LeisureListBuilder(longitude, latitude, areaCodePath, playTypeCode, key, page, success, finish))

    fun leisuretype(success: (ArrayList<FilterMode>) -> Unit) = http(LeisuretypeRequestConfig(getParams(), success))

    /**
     * Delivers raw JsonObject items, leaving their conversion to the caller.
     */
    fun lslb(page: Int, success: (ArrayList<JsonObject>) -> Unit) = http(LslbRequestConfig(p("paging" to pg(page)), success))

    fun lvzn(success: (String) -> Unit) = http(LvznRequestConfig(success))

    fun moreType(success: (ArrayList<MoreTypeMode>) -> Unit) = http(MoreTypeRequest(success))

    /**
     * Rooms are looked up by hotelObjectId rather than objectId.
     */
    fun msBedList(hotelObjectId: String?, success: (HomeHotelRoomMode) -> Unit) = http(MsBedListRequest(p("hotelObjectId" to hotelObjectId), success))

    fun msDetail(objectId: String, success: (HomeHotelDetailMode) -> Unit) = loc(MsDetailLocation(objectId) { success(it as HomeHotelDetailMode) })

    fun mstype(success: (HomeHotelTypeMode) -> Unit) = http(MsTypeRequest(getParams()) { success(it as HomeHotelTypeMode) })

    /**
     * Takes no arguments; the position comes through loc.
     */
    fun nearHomeHotelList(success: (HomeHotelMode) -> Unit) = loc(NearHomeHotelListLocation { success(it as HomeHotelMode) })

    fun netRedList(page: Int, areaCodePath: String, success: (NewCityMode) -> Unit, finish: () -> Unit) =
        http(NetRedListRequest(p("areaCodePath" to areaCodePath, "paging" to pg(page)), success, finish))

    fun newCityList(page: Int, areaCodePath: String, success: (NewCityMode) -> Unit, finish: () -> Unit) =
        http(NewCityListRequest(p("areaCodePath" to areaCodePath, "paging" to pg(page)), success, finish))

    /**
     * Sends objectId and delivers NewItem, as activitydetail does.
     */
    fun newsdetail(objectId: String?, success: (NewItem) -> Unit) = http(NewsDetailRequest(p("objectId" to objectId), success))

    fun newslist(page: Int, areaCodePath: String, type: String?, success: (NewsMode) -> Unit, finish: () -> Unit) =
        http(NewsListRequest(p("areaCodePath" to areaCodePath, "type" to type, "paging" to pg(page)), success, finish))

    /**
     * A null result skips success, as in orderBefore and orderDeatl.
     */
    fun oldHotedetail(objectId: String, success: (AttractionsDetailMode) -> Unit) = loc(OldHotedetailRequest(objectId) { it?.let(success) })

    fun orderBefore(json: JsonObject, success: (OrderXfMode) -> Unit) = http(OrderBeforeRequest(p("info" to json.toString())) { it?.let(success) })

    fun orderDeatl(orderNo: String?, success: (OrderDetailMode) -> Unit) = http(OrderDeatlRequest(p("orderNo" to orderNo)) { it?.let(success) })

    fun orderInfo(orderNo: String?, success: (OrderXfMode) -> Unit) = http(OrderInfoRequestConfig(p("orderNo" to orderNo), success))

    /**
     * The filter JSON and the paging are both sent, as info and paging.
     */
    fun orderList(page: Int, json: JsonObject, success: (OrderListMode) -> Unit, finish: () -> Unit) =
        http(OrderListRequest(p("info" to json.toString(), "paging" to pg(page)), success, finish))

    fun orderPay(json: JsonObject, success: (OrderResultMode) -> Unit) = http(OrderPayRequest(p("info" to json.toString()), success))

    fun payParms(json: JsonObject, success: (PayMode) -> Unit) = http(PayParmsRequest(p("info" to json.toString()), success))

    fun paySuccess(json: JsonObject, success: (Any?) -> Unit) = http(PaySuccessRequest(p("info" to json.toString()), success))

    /**
     * The cast happens inside the lambda, so a result of another type throws there.
     */
    fun payType(success: (PayTypeMode) -> Unit) = http(PayTypeRequest(getParams()) { success(it as PayTypeMode) })

    /**
     * pjjg and pjResult send the same objectId and className pair but cast the result to different
     * types.
     */
    fun pjjg(objectId: String?, className: String?, success: (ServiceStartMode) -> Unit) =
        http(PjjgRequest(p("objectId" to objectId, "className" to className)) { success(it as ServiceStartMode) })

    fun pjmb(className: String?, success: (ServiceSelfMode) -> Unit) = http(PjmbRequest(p("className" to className), success))

    fun pjResult(objectId: String?, className: String?, success: (ServiceMode) -> Unit) =
        http(PjResultRequest(p("objectId" to objectId, "className" to className)) { success(it as ServiceMode) })

    /**
     * Combines playRouteObjectId, type and paging; a null type is left out by p.
     */
    fun playRouteList(page: Int, playRouteObjectId: String?, type: String?, success: (TourismRouteLineMode) -> Unit, finish: () -> Unit) =
        http(PlayRouteListRequest(p("playRouteObjectId" to playRouteObjectId, "type" to type, "paging" to pg(page)), success, finish))

    fun playRouteType(success: (ArrayList<RouteType>) -> Unit, finish: () -> Unit) = http(PlayRouteTypeRequest(getParams(), success, finish))

    fun plxq(objectId: String?, success: (CommentItem) -> Unit) = http(PlxqRequestBuilder(p("objectId" to objectId)) { success(it as CommentItem) })

    /**
     * type is sent as its decimal string, so 3 becomes "3"; sclb does the same for its type.
     */
    fun pushlist(type: Int, success: (PushListMode) -> Unit) = http(PushlistRequestBuilder(p("type" to type.toString())) { success(it as PushListMode) })

    fun pushtype(flag: Boolean?, success: (ArrayList<PlayerPushType>) -> Unit) =
        http(PushtypeRequestBuilder(p("flag" to flag?.toString())) { success(it as ArrayList<PlayerPushType>) })

    /**
     * The callback runs with the result as its receiver, hence this instead of it; pwdlogin and
     * recommendlist use the same form.
     */
    fun pushtypelist(objectId: String?, success: (ArrayList<PlayerRecommend>) -> Unit) =
        http(PushTypeListRequest(p("objectId" to objectId)) { success(this as ArrayList<PlayerRecommend>) })

    /**
     * Both outcomes arrive as the receiver: success casts it to UserInfoMode, while fail passes
     * the BaseMode on unchanged.
     */
    fun pwdlogin(phone: String, password: String, success: (UserInfoMode) -> Unit, fail: (BaseMode) -> Unit) =
        http(PwdLoginRequest(p("mobile" to phone, "password" to password), { success(this as UserInfoMode) }, { fail(this) }))

    fun recommendlist(page: Int, areaCodePath: String, type: String?, success: (NewsMode) -> Unit, finish: () -> Unit) =
        http(RecommendListRequest(p("areaCodePath" to areaCodePath, "type" to type, "paging" to pg(page)), { success(this as NewsMode) }, finish))

    /**
     * Location-backed, unlike the plain playRouteList.
     */
    fun routeDetail(objectId: String, success: (RouteDetail) -> Unit) = loc(RouteDetailLocationHandler(objectId, success))

    fun routeType(onSuccess: (ArrayList<RouteType>) -> Unit) = http(RouteTypeRequest(getParams()) { onSuccess(it as ArrayList<RouteType>) })

    fun sclb(page: Int, type: Int, success: (ArrayList<JsonObject>) -> Unit) = http(SclbRequest(p("type" to type.toString(), "paging" to pg(page)), success))

    fun scenicList(areaCode: String, page: Int, success: (AttartionsTypeListMode) -> Unit, finish: () -> Unit) =
        loc(ScenicListRequest(areaCode, page, { success(it as AttartionsTypeListMode) }, finish))

    fun sendcode(phone: String, success: (String) -> Unit) = http(SendcodeRequest(p("mobile" to phone)) { success(it as String) })

    fun shortVideodetail(id: String?, videoId: String?, success: (VideoDetailMode) -> Unit) =
        http(ShortVideodetailRequest(p("objectId" to id, "videoId" to videoId)) { success(it as VideoDetailMode) })

    /**
     * The device identifier sent is Settings.Secure.ANDROID_ID, read through the given context's
     * content resolver; the context also goes to the request.
     */
    fun soskey(context: Context, success: () -> Unit) =
        http(SoskeyRequestInit(p("deviceId" to Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)), context, success))

    fun spj(objectId: String?, success: (FoodsMode) -> Unit) = http(SpjRequestInit(p("objectId" to objectId), success))

    /**
     * The keyword goes out under search.
     */
    fun ssjl(page: Int, keyword: String, success: (ArrayList<SearchMode>) -> Unit) =
        http(SsjlRequestInit(p("search" to keyword, "paging" to pg(page)), success))

    fun tkOrder(orderNo: String?, success: (Any) -> Unit) = http(TkOrderRequestConfig(p("orderNo" to orderNo), success))

    fun tourismList(page: Int, type: String?, success: (TourismRouteLineMode) -> Unit, finish: () -> Unit) =
        http(TourismListRequestConfig(p("type" to type, "paging" to pg(page)), { success(it as TourismRouteLineMode) }, finish))

    fun traveAgencytype(success: (ArrayList<FilterMode>) -> Unit) =
        http(TraveAgencytypeRequestConfig(getParams()) { success(it as ArrayList<FilterMode>) })

    fun travelDetail(id: String, longitude: String, latitude: String, success: (TravelDetailbean) -> Unit, failure: () -> Unit) =
        loc(TravelDetailParams(id, { success(it as TravelDetailbean) }, failure))

    fun travelHomeTown(success: (ArrayList<IndexHomeTownBean>) -> Unit, finish: () -> Unit) =
        http(TravelHomeTownRequest(p("target" to "app.banner.hometown"), { success(it as ArrayList<IndexHomeTownBean>) }, finish))

    fun travelList(page: Int, key: String, longitude: String, latitude: String, travelClassID: String,
                   success: (FindTravelAgencyListBean) -> Unit, finish: () -> Unit) =
        loc(TravelListParams(key, travelClassID, page, { success(it as FindTravelAgencyListBean) }, finish))

    fun tsdh(success: (String) -> Unit) = http(TsdhRequest { success(it as String) })

    fun tslb(page: Int, success: (ArrayList<SuggestionMode>) -> Unit, finish: () -> Unit) =
        http(TslbRequestBuilder(p("paging" to pg(page)), success, finish))

    fun tsxxxx(objectId: String?, success: (PushLisData) -> Unit) = http(TsxxxxRequestBuilder(p("objectId" to objectId), success))

    /**
     * versionCode is sent as the string parameter version.
     */
    fun update(versionCode: Int, success: (UpdateMode) -> Unit) = http(UpdateRequestBuilder(p("version" to versionCode.toString()), success))

    /** Compresses and uploads files[0], then the rest in turn; success gets every uploaded URL. */
    fun uploadfiles(context: Context, files: ArrayList<File>, success: (ArrayList<String>) -> Unit, fail: () -> Unit) =
        Luban.with(context).load(files[0]).filter(UploadFilesPredicate)
            .setCompressListener(UploadFilesCompressListener(files, { success(ArrayList(it as ArrayList<String>)) }, context, fail)).launch()

    /**
     * Null moduleKey and ownerObjectId become empty strings before they reach the request.
     */
    fun uploadsearch(moduleKey: String?, moduleName: String, ownerObjectId: String?, fromObjectId: String?) =
        loc(UploadSearchLambda(moduleKey ?: "", moduleName, ownerObjectId ?: ""))

    /**
     * videodetail and shortVideodetail send the same objectId and videoId pair; zbxq sends only
     * objectId.
     */
    fun videodetail(id: String?, videoId: String?, success: (VideoDetailMode) -> Unit) =
        http(VideoDetailRequest(p("objectId" to id, "videoId" to videoId), success))

    fun videolist(page: Int, objectId: String?, success: (VideoListMode) -> Unit, finish: () -> Unit) = loc(VideoListRequest(objectId, page, success, finish))

    /**
     * categoryPath leads the request's arguments, ahead of scenicObjectId, key and page.
     */
    fun voiceguider(page: Int, scenicObjectId: String?, key: String, categoryPath: String, success: (ArrayList<AudioListMode>) -> Unit, finish: () -> Unit) =
        loc(VoiceguiderRequest(categoryPath, scenicObjectId, key, page, { success(it as ArrayList<AudioListMode>) }, finish))

    fun wclist(longitude: Double, latitude: Double, search: String, type: String, success: (CulturalInnovationMode) -> Unit) {
        val info = JsonObject()
        // The coordinates are added as JSON numbers inside info, next to search and type.
        info.addProperty("longitude", longitude)
        info.addProperty("latitude", latitude)
        info.addProperty("search", search)
        info.addProperty("type", type)
        http(WclistRequest(p("info" to info.toString())) { success(it as CulturalInnovationMode) })
    }

    /**
     * No parameters are built here; the list is cast inside the lambda.
     */
    fun wdlywd(success: (ArrayList<MyQuestionMode>) -> Unit, finish: () -> Unit) = http(WdlywdRequest({ success(it as ArrayList<MyQuestionMode>) }, finish))

    fun wdpl(page: Int, success: (ArrayList<CommentItem>) -> Unit) = http(HttpManagerWdpl(p("paging" to pg(page))) { success(it as ArrayList<CommentItem>) })

    fun wxLogin(code: String, success: (UserInfoMode) -> Unit) = http(HttpManagerWxLogin(p("code" to code)) { success(it as UserInfoMode) })

    fun xxtx(headIcon: String, success: (String) -> Unit) = http(HttpManagerXxtx(p("headIcon" to headIcon), success))

    /**
     * The score array is serialized and sent as info, alongside objectId and className.
     */
    fun xzpf(objectId: String?, className: String?, scores: JsonArray, success: (String) -> Unit) =
        http(HttpManagerXzpf(p("objectId" to objectId, "className" to className, "info" to scores.toString()), success))

    fun yyts(context: Context, filePath: String, time: Long, success: (String) -> Unit) {
        // The parameters sit in a Ref.ObjectRef, so the file setup holds a mutable reference to
        // them rather than a fixed value.
        val ref = Ref.ObjectRef<OhHttpParams>()
        ref.element = getParams()
        // Uses httpfile instead of http, giving it the file path and the time value.
        httpfile(YytsHttpFileSetup(ref, filePath, time) { success(it as String) })
    }

    fun yytslb(success: (TsyyMode) -> Unit) = http(YytslbRequestSetup(getParams(), success))

    fun zbxq(videoId: String?, success: (VideoDetailMode) -> Unit) = http(ZbxqRequest(p("objectId" to videoId), success))

    /**
     * Sends objectId and passes success straight through without a cast.
     */
    fun zxtsxq(objectId: String?, success: (TslbMode) -> Unit) = http(ZxtsxqRequest(p("objectId" to objectId), success))
}
