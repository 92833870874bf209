/*
 * Retrofit declaration of the server's REST endpoints for versions, bikes and their tracks,
 * exceptions, feedback, help, messages, posts, uploads, users and stores. Each method maps one
 * HTTP verb and path to a Flowable, so nothing is sent until the Flowable is subscribed.
 * AppApiManager creates the implementation against the base host it chooses. Write calls mostly
 * declare Flowable<String>, which receives the raw reply text. Paged queries pass the page number
 * p and the page size l as strings.
 */
package com.jalrofen.bikewise.pro.network;

import com.jalrofen.bikewise.pro.network.parameter.bean.BikeBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeCodeBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeModelBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeRankBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeRecordBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackDetails;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackNotBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackNotDetailBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikerExceptionBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.CommentRefListBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.DocHelpBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.FQAListBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.FeedBackBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.FeedBackDetails;
import com.jalrofen.bikewise.pro.network.parameter.bean.FeedBackMsgBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.GoogleNaviBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.GoogleQueryBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.MedalBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.MessageBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.MessageDetailsBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.ModelConfBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.MsgHotBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.OrderBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.OrderResultBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.PostedCommentBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.PostedListBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.PostedNoticeBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.PostedReadNumBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.ProductBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.StoreBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.SysVersion;
import com.jalrofen.bikewise.pro.network.parameter.bean.SystemNewsBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.TightsQueryBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UploadBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.jalrofen.bikewise.pro.network.parameter.bean.WatchBean;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeBindBody;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeBroadBindBody;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeExceptionBody;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeInfoBody;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeQrCodeBody;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeRealTimeBody;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeRecordBody;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeTrackBody;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeTrackNotBody;
import com.jalrofen.bikewise.pro.network.parameter.req.FeedBackBody;
import com.jalrofen.bikewise.pro.network.parameter.req.FeedBackMsgBody;
import com.jalrofen.bikewise.pro.network.parameter.req.LoginBody;
import com.jalrofen.bikewise.pro.network.parameter.req.ModelBatteryBody;
import com.jalrofen.bikewise.pro.network.parameter.req.PostedBody;
import com.jalrofen.bikewise.pro.network.parameter.req.PostedCommentBody;
import com.jalrofen.bikewise.pro.network.parameter.req.PushAliasBody;
import com.jalrofen.bikewise.pro.network.parameter.req.RegisterBody;
import com.jalrofen.bikewise.pro.network.parameter.req.UserBody;
import com.jalrofen.bikewise.pro.network.parameter.req.UserMobileRegisterBody;
import com.jalrofen.bikewise.pro.network.parameter.req.UserPasswordMobileBody;
import com.jalrofen.bikewise.pro.network.parameter.req.UserPwdOldBody;
import com.jalrofen.bikewise.pro.network.parameter.req.UserSmsBody;
import com.jalrofen.bikewise.pro.network.parameter.req.VerifyMobileBody;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AppReq {

    /**
     * 查询版本号
     *
     * @param computerModel
     * @return
     */
    @GET("sys/version")
    Flowable<List<SysVersion>> sys_version(@Query("computerModel") String computerModel);

    /**
     * 云端录制
     *
     * @param body
     * @return
     */
    @POST("bike/track")
    Flowable<String> bike_track(@Body BikeTrackBody body);

    /**
     * 默认车辆
     *
     * @return
     */
    @GET("bike/user/list")
    Flowable<List<CarDeviceBean>> bike_user_list();


    /**
     * 垃圾测试
     *
     * @param a
     * @param b
     * @return
     */
    @GET("test/query")
    Flowable<Object> test_query(@Query("a") String a,
                                @Query("b") String b);

    /**
     * 路径规划
     *
     * @param id
     * @return
     */
    @GET("test/path/{id}")
    Flowable<GoogleQueryBean> test_path(@Path("id") String id);

    /**
     * 获取谷歌路线规划
     *
     * @param url
     * @return
     */
    @POST
    Flowable<GoogleNaviBean> directions(@Url String url);

    /**
     * 获取谷歌地点查询
     *
     * @param url
     * @return
     */
    @POST
    Flowable<GoogleQueryBean> query(@Url String url);

    /**
     * 获取支持云服务商品参数
     *
     * @param type
     * @return
     */
    @GET("/svs/product/list")
    Flowable<List<ProductBean>> svs_product_list(@Query("type") String type);

    /**
     * 获取所有车辆运动型号信息
     *
     * @return
     */
    @GET("bike/model/info/list")
    Flowable<List<BikeModelBean>> bike_model_list();

    /**
     * 获取车辆信息
     *
     * @return
     */
    @GET("bike/{id}")
    Flowable<BikeBean> bike(@Path("id") String bikeId);

    /**
     * 绑定车辆通信管信息
     *
     * @param body
     * @return
     */
    @POST("bike/bind")
    Flowable<String> bike_bind(@Body BikeBindBody body);

    /**
     * 解绑车辆通信模块
     *
     * @param id
     * @return
     */
    @DELETE("bike/bind/{id}")
    Flowable<String> bike_bind_id(@Path("id") String id);

    /**
     * 添加车辆
     *
     * @param body
     * @return
     */
    @POST("bike/info")
    Flowable<String> bike_info(@Body BikeInfoBody body);

    /**
     * 获取单个车辆实时数据
     *
     * @param bikeId
     * @return
     */
    @GET("bike/real/time/{bikeId}")
    Flowable<BikeRealTimeBody> bike_real_time_bikeId(@Path("bikeId") String bikeId);

    /**
     * 更改车辆的实时状态
     *
     * @param realTime
     * @return
     */
    @POST("bike/real/time")
    Flowable<String> bike_real_time(@Body BikeRealTimeBody realTime);

    /**
     * 车辆运动参数上报
     *
     * @param body
     * @return
     */
    @POST("bike/record")
    Flowable<BikeRecordBean> bike_record(@Body BikeRecordBody body);

    /**
     * 查询排行榜
     *
     * @param p     当前页
     * @param l     记录数量
     * @param sort  排序方式
     * @return
     */
    @GET("bike/rank")
    Flowable<BikeRankBean> bike_rank(@Query("p") String p,
                                     @Query("l") String l,
                                     @Query("sort") String sort);

    /**
     * 获取车型信息
     *
     * @param id
     * @return
     */
    @GET("model/conf")
    Flowable<List<ModelConfBean>> model_conf(@Query("modelId") String id);

    /**
     * 获取当期用户所有的车辆
     *
     * @param p 当前页
     * @param l 记录数量
     * @return
     */
    @GET("bike/list")
    Flowable<BikerExceptionBean> bike_list(@Query("p") String p,
                                           @Query("l") String l);

    /**
     * 清除所有车辆异常
     *
     * @return
     */
    @GET("bike/exception/clear")
    Flowable<String> bike_exception_clear();

    /**
     * 清除单个记录
     */
    @DELETE("bike/exception/del/{id}")
    Flowable<String> del_bike_exception(@Path("id") String id);

    /**
     * 获取单品异常记录详情
     *
     * @param code
     * @param modelId
     * @return
     */
    @GET("bike/exception")
    Flowable<BikeCodeBean> bike_code(@Query("code") String code,@Query("modelId") String modelId);

    /**
     * 上传异常数据
     *
     * @param bikeExceptionBody
     * @return
     */
    @POST("bike/exception")
    Flowable<String> bike_exception(@Body BikeExceptionBody bikeExceptionBody);

    /**
     * 用户问题反馈
     *
     * @param feedBackBody
     * @return
     */
    @POST("feedback")
    Flowable<String> feedback(@Body FeedBackBody feedBackBody);

    /**
     * 获取某用户所有反馈
     *
     * @param p 当前页
     * @param l 记录数量
     * @return
     */
    @GET("feedback/list")
    Flowable<FeedBackBean> feedback_list(@Query("p") String p, @Query("l") String l);

    /**
     * 获取反馈详情
     *
     * @param id
     * @return
     */
    @GET("feedback/{id}")
    Flowable<FeedBackDetails> feedback(@Path("id") String id);

    /**
     * 反馈留言
     *
     * @param body
     * @return
     */
    @POST("feedback/msg")
    Flowable<FeedBackMsgBean> feedback_msg(@Body FeedBackMsgBody body);

    /**
     * 获取所有的客户服务信息
     *
     * @param p  当前页
     * @param l  记录数量
     * @param id 客户 id
     * @return
     */
    @GET("doc/help/list")
    Flowable<DocHelpBean> doc_help_list(@Query("p") String p,
                                        @Query("l") String l,
                                        @Query("customerId") String id);


    /**
     * 清除服务热点
     *
     * @param id
     * @param type
     * @return
     */
    @GET("msg/hot/clear")
    Flowable<String> msg_hot_clear(@Query("id") String id,
                                   @Query("type") String type);

    /**
     * 获取帮助信息列表
     *
     * @param p 当前页
     * @param l 记录数量
     * @return
     */
    @GET("fqa/list")
    Flowable<FQAListBean> fqa_list(@Query("p") String p, @Query("l") String l);

    /**
     * 获取FQA信息
     *
     * @param id
     * @return
     */
    @GET("fqa")
    Flowable<DocHelpBean> fqa(@Query("id") String id);

    /**
     * 获取系统消息列表
     *
     * @param p 当前页
     * @param l 记录数量
     * @return
     */
    @GET("msg/list")
    Flowable<SystemNewsBean> msg_list(@Query("p") String p, @Query("l") String l);

    /**
     * 获取系统消息
     *
     * @param id
     * @return
     */
    @GET("msg")
    Flowable<MessageDetailsBean> get_msg(@Query("id") String id);

    /**
     * 获取服务热点
     *
     * @return
     */
    @GET("msg/hot")
    Flowable<MsgHotBean> msg_hot();

    /**
     * 获取帖子详情
     *
     * @param postedId
     * @return
     */
    @GET("posted/{postedId}")
    Flowable<PostedListBean.PostedList> posted(@Path("postedId") String postedId);

    /**
     * 删除帖子评论
     *
     * @return
     */
    @DELETE("posted/comment/{id}")
    Flowable<String> posted_comment(@Path("id") String id);

    /**
     * 获取帖子阅读数
     *
     * @return
     */
    @GET("posted/read/num/{id}")
    Flowable<PostedReadNumBean> posted_read_num_id(@Path("id") String id);

    /**
     * 评论点赞
     *
     * @param id
     * @return
     */
    @GET("posted/comment/like/{id}")
    Flowable<String> posted_comment_like(@Path("id") String id);

    /**
     * 获取评论参考列表
     *
     * @return
     */
    @GET("posted/comment/ref/list")
    Flowable<CommentRefListBean> posted_comment_ref_list(@Query("id") String id,
                                                         @Query("p") String p,
                                                         @Query("l") String l);

    /**
     * 获取帖子评论列表
     *
     * @return
     */
    @GET("posted/comment/list")
    Flowable<PostedCommentBean> get_posted_comment(@Query("id") String id,
                                                   @Query("p") String p,
                                                   @Query("l") String l);


    /**
     * 获取帖子通知列表
     *
     * @return
     */
    @GET("posted/notice/list")
    Flowable<MessageBean> posted_notice_list(@Query("p") String p,
                                             @Query("l") String l);

    /**
     * 发送帖子评论
     *
     * @param body
     * @return
     */
    @POST("posted/comment")
    Flowable<PostedCommentBody> posted_comment(@Body PostedCommentBody body);

    /**
     * 帖子快速点赞
     *
     * @param id
     * @return
     */
    @GET("posted/like/{id}")
    Flowable<String> posted_like(@Path("id") String id);

    /**
     * 清除帖子通知数
     *
     * @return
     */
    @GET("posted/notice/clear")
    Flowable<String> posted_notice_clear();

    /**
     * 获取帖子通知数
     *
     * @return
     */
    @GET("posted/notice")
    Flowable<PostedNoticeBean> posted_notice();

    /**
     * 删除消息
     *
     * @param id
     * @return
     */
    @DELETE("msg/{id}")
    Flowable<String> delete_msg(@Path("id") String id);

    /**
     * 获取帖子列表
     *
     * @param userId
     * @param p
     * @param l
     * @return
     */
    @GET("posted/list")
    Flowable<PostedListBean> posted_list(@Query("userId") String userId,
                                         @Query("p") String p,
                                         @Query("l") String l);

    /**
     * 删除帖子
     *
     * @param id
     * @return
     */
    @DELETE("posted/{id}")
    Flowable<String> delete_posted(@Path("id") String id);

    /**
     * 发送帖子
     *
     * @param body
     * @return
     */
    @POST("posted")
    Flowable<String> posted(@Body PostedBody body);

    /**
     * 清除系统消息
     *
     * @return
     */
    @GET("msg/clear")
    Flowable<String> msg_clear();

    /**
     * 删除单个轨迹录制
     */
    @DELETE("bike/track/{id}")
    Flowable<String> del_bike_track_id(@Path("id") String id);

    /**
     * 删除所有录制轨迹
     */
    @DELETE("bike/track/not")
    Flowable<String> del_bike_track_not(@Query("date") String date);

    /**
     * 获取单个录制轨迹详情
     */
    @GET("bike/track/detail/{id}")
    Flowable<BikeTrackDetails> bike_track_detail(@Path("id") String id);

    /**
     * 获取单个轨迹详情
     */
    @GET("bike/track/not/detail")
    Flowable<List<BikeTrackNotDetailBean>> bike_track_not_detail(@Query("id") String id,
                                                                 @Query("date") String date);

    /**
     * 执行轨迹录制未同步的
     */
    @POST("bike/track/not")
    Flowable<String> bike_track_not(@Body List<List<BikeTrackNotBody>> paramsList);

    /**
     * 获取轨迹录制
     *
     * @param id   车辆id
     * @param date 时间
     * @return
     */
    @GET("bike/track")
    Flowable<List<BikeTrackBean>> bike_track(@Query("id") String id,
                                             @Query("date") String date);

    /**
     * 获取轨迹录制
     *
     * @param id   车辆id
     * @param date 时间
     * @return
     */
    @GET("bike/track/not")
    Flowable<List<BikeTrackNotBean>> bike_track_not(@Query("id") String id,
                                                    @Query("date") String date);

    /**
     * 图片上传
     *
     * @param body
     * @return
     */
    @POST("oss/upload")
    Flowable<UploadBean> oss_upload(@Body RequestBody body);

    /**
     * 图片批量上传
     *
     * @param body
     * @return
     */
    @POST("oss/batch-upload")
    Flowable<List<UploadBean>> oss_batch_upload(@Body RequestBody body);

    /**
     * 更新车辆电量
     *
     * @param body
     * @return
     */
    @POST("model/battery")
    Flowable<String> model_battery(@Body ModelBatteryBody body);

    /**
     * 设置推送别名
     *
     * @param body
     * @return
     */
    @POST("push/alias")
    Flowable<BikeBean> push_alias(@Body PushAliasBody body);

    /**
     * 车辆二维码绑定
     *
     * @param bindBody
     */
    @POST("bike/verify/qrcode")
    Flowable<String> bike_verify_qrcode(@Body BikeQrCodeBody bindBody);

    /**
     * 车辆蓝牙广播绑定
     *
     * @param bindBody
     * @return
     */
    @POST("/bike/bluetooth/bind")
    Flowable<String> bike_broad_bind(@Body BikeBroadBindBody bindBody);

    /**
     * 获取徽章信息
     *
     * @return
     */
    @GET("medal/list")
    Flowable<List<MedalBean>> medal_list();

    /**
     * 邮箱注册
     *
     * @param bean
     * @return
     */
    @POST("user/send-register-email")
    Flowable<String> send_register_email(@Body RegisterBody bean);

    /**
     * 邮箱密码找回
     *
     * @param email
     * @return
     */
    @GET("user/send-forget-password-email/{email}")
    Flowable<String> send_forget_password_email(@Path("email") String email);

    /**
     * 获取验证码
     *
     * @return
     */
    @GET("captchaImage")
    Flowable<CaptchaBean> captchaImage();

    /**
     * 根据用户名登录
     */
    @POST("user/login")
    Flowable<UserBean> login(@Body LoginBody loginBody);


    /**
     * 请求更改登录密码
     *
     * @param body
     * @return
     */
    @PUT("user/password/old")
    Flowable<String> user_password_old(@Body UserPwdOldBody body);

    /**
     * 修改用户信息（名字、头像、性别、出生日期、个人简介）
     */
    @PUT("user")
    Flowable<String> user(@Body UserBody userBody);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("user")
    Flowable<UserData> user();

    /**
     * 发送手机号码验证码
     */
    @POST("user/sms/send")
    Flowable<String> user_sms_send(@Body UserSmsBody smsBody);

    /**
     * 手机验证登录短信效验
     *
     * @param body
     * @return
     */
    @POST("user/mobile/register")
    Flowable<String> user_mobile_register(@Body UserMobileRegisterBody body);

    /**
     * 手机验证修改密码短信效验
     *
     * @param body
     * @return
     */
    @POST("user/verify/mobile")
    Flowable<String> user_verify_mobile(@Body VerifyMobileBody body);

    /**
     * 手机验证修改密码
     *
     * @param body
     * @return
     */
    @PUT("user/password/mobile")
    Flowable<String> user_password_mobile(@Body UserPasswordMobileBody body);

    /**
     * 查询门店信息
     *
     * @param p         当前页
     * @param l         记录数量
     * @param longitude
     * @param latitude
     * @param radius
     * @param sort
     * @param key
     * @return
     */
    @GET("store/list")
    Flowable<StoreBean> store_list(@Query("p") String p,
                                   @Query("l") String l,
                                   @Query("longitude") String longitude,
                                   @Query("latitude") String latitude,
                                   @Query("radius") String radius,
                                   @Query("sort") String sort,
                                   @Query("key") String key);
    /**
     * 查询订单
     *
     * @return
     */
    @GET("/svs/tights/query")
    Flowable<TightsQueryBean> svs_tights_query();
    /**
     * 订单绑定
     *
     * @param bodyBean
     * @return
     */
    @POST("/svs/order/order")
    Flowable<OrderResultBean> svs_order_order(@Body OrderBean bodyBean);

    /**
     * 获取已绑定设备列表
     *
     * @return
     */
    @GET("/computer/bind/list")
    Flowable<List<WatchBean>> watchList();

}
