/*
 * Declares the Retrofit endpoints of the video-claim backend: login, user info and password
 * change, video calls (start, queue position, stream mixing, end, save), report creation and
 * listing, and image and storage-credential requests. Each method pairs an HTTP verb and a
 * relative path with either a request body or query parameters. Each returns an RxJava Observable
 * of BaseResponse, typed by the payload class where the caller reads one. Retrofit builds the
 * implementation, and the interface holds no state beyond the base address constant.
 */
package com.car.videoclaim.server;

import com.car.videoclaim.entity.http.req.CallVideoReq;
import com.car.videoclaim.entity.http.req.CreateCameraReportReq;
import com.car.videoclaim.entity.http.req.CreateVideoReportReq;
import com.car.videoclaim.entity.http.req.EndVideoCallReq;
import com.car.videoclaim.entity.http.req.GetLicenseplateReq;
import com.car.videoclaim.entity.http.req.LeaveMessageReq;
import com.car.videoclaim.entity.http.req.ListReportChangeReq;
import com.car.videoclaim.entity.http.req.ListReportReq;
import com.car.videoclaim.entity.http.req.ListReportByPlateReq;
import com.car.videoclaim.entity.http.req.ListReportByStatusReq;
import com.car.videoclaim.entity.http.req.ListReportByInsuranceReq;
import com.car.videoclaim.entity.http.req.ListResourceReq;
import com.car.videoclaim.entity.http.req.LoginReq;
import com.car.videoclaim.entity.http.req.MixStreamReq;
import com.car.videoclaim.entity.http.req.SaveVideoInfoReq;
import com.car.videoclaim.entity.http.req.UpdatePwdReq;
import com.car.videoclaim.entity.http.req.UploadImagesReq;
import com.car.videoclaim.entity.http.req.UploadReportImageReq;
import com.car.videoclaim.entity.http.req.UploadVideoImagesReq;
import com.car.videoclaim.entity.http.req.UserPermissionReq;
import com.car.videoclaim.entity.http.resp.CallVideoResp;
import com.car.videoclaim.entity.http.resp.CreateCameraReportResp;
import com.car.videoclaim.entity.http.resp.CreateVideoReportResp;
import com.car.videoclaim.entity.http.resp.GetCosSTSResp;
import com.car.videoclaim.entity.http.resp.GetLicenseplateResp;
import com.car.videoclaim.entity.http.resp.GetLineNumResp;
import com.car.videoclaim.entity.http.resp.GetUserInfoResp;
import com.car.videoclaim.entity.http.resp.ListReportChangeResp;
import com.car.videoclaim.entity.http.resp.ListReportResp;
import com.car.videoclaim.entity.http.resp.ListResourceResp;
import com.car.videoclaim.entity.http.resp.LoginResp;
import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.entity.http.resp.UploadImagesResp;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;
import com.car.videoclaim.server.retrofit.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods that return a raw BaseResponse leave its payload type unspecified, so callers of those
 * endpoints read only the wrapper itself.
 */
public interface ApiService {
      /**
       * The trailing slash matters when this is Retrofit's base URL: relative paths such as
       * "api/video/callVideo" are then appended after video_mobile/ instead of replacing that
       * segment.
       */
      String BASE_URL = "https://video.claims.example/video_mobile/";

    /**
     * 上传文件
     */
    @POST("life_mobile/registerUser.do")
    Observable<BaseResponse> uploadPic();


    /**
     * Shares its response type with leaveMessage below, so both calls hand back the same
     * CallVideoResp shape.
     */
    @POST("api/video/callVideo")
    Observable<BaseResponse<CallVideoResp>> callVideo(@Body CallVideoReq callVideoReq);


    /**
     * 留言
     */
    @POST("api/report/leaveMessage")
    Observable<BaseResponse<CallVideoResp>> leaveMessage(@Body LeaveMessageReq leaveMessageReq);

    /**
     * Posts a MixStreamReq to the common access path of the video API, so the Java method name and
     * the path differ.
     */
    @POST("api/video/commonAccess")
    Observable<BaseResponse> mixStream(@Body MixStreamReq mixStreamReq);

    /**
     * Sends a POST with no body, so the server learns the caller only from headers the HTTP client
     * adds, such as the token from OkHttpProvider's CommonInterceptor.
     */
    @POST("api/common/getCosSTS")
    Observable<BaseResponse<GetCosSTSResp>> getCosSTS();

    @POST("api/user/updatePwd")
    Observable<BaseResponse> updatePwd(@Body UpdatePwdReq updatePwdReq);

    @POST("api/common/uploadImages")
    Observable<BaseResponse<UploadImagesResp>> uploadImages(@Body UploadImagesReq uploadImagesReq);

    /**
     * 保存视频信息
     */
    @POST("api/video/saveVideoInfo")
    Observable<BaseResponse> saveVideoInfo(@Body SaveVideoInfoReq saveVideoInfoReq);


    /**
     * Unlike the other endpoints, this path has no api/ or insuranceConfig/ prefix and sits
     * directly under the base path.
     */
    @POST("index/login")
    Observable<BaseResponse<LoginResp>> login(@Body LoginReq loginReq);

    /**
     * 获取车牌号和车架号
     */
    @POST("api/report/getLicenseplate")
    Observable<BaseResponse<GetLicenseplateResp>> getLicenseplate(@Body GetLicenseplateReq getLicenseplateReq);

    /**
     * 创建案件以及上传车辆信息
     */
    @POST("api/video/createVideoReport")
    Observable<BaseResponse<CreateVideoReportResp>> createVideoReport(@Body CreateVideoReportReq createVideoReportReq);


    /**
     * 上传图片
     */
    @POST("api/report/uploadReportImage")
    Observable<BaseResponse> uploadReportImage(@Body UploadReportImageReq uploadReportImageReq);

    /**
     * 创建案件
     */
    @POST("api/image/createReport")
    Observable<BaseResponse<CreateCameraReportResp>> createCameraReport(@Body CreateCameraReportReq createCameraReportReq);

    /**
     * 获取保险公司投保车辆编号
     */
    @POST("insuranceConfig/getNumber")
    Observable<BaseResponse<NotCarInsuranceNumberResp>> getNotCarInsuranceNumber(@Body UserPermissionReq userPermissionReq);

    /**
     * 获取排队信息
     */
    @GET("api/video/getLineNum")
    Observable<BaseResponse<GetLineNumResp>> getLineNum(@Query("reportId") String videoReportId, @Query("sessionId") String sessionId);

    /**
     * 结束视频通话
     */
    @POST("api/video/endVideoCall")
    Observable<BaseResponse> endVideoCall(@Body EndVideoCallReq endVideoCallReq);


    /**
     * 获取保险公司和交付方式的码表
     */
    @POST("insuranceConfig/getCodeMap")
    Observable<BaseResponse<List<UserPermissionResp>>> getUserPermission(@Body UserPermissionReq userPermissionReq);


    @POST("api/video/uploadVideoImages")
    Observable<BaseResponse> uploadVideoImages(@Body UploadVideoImagesReq uploadVideoImagesReq);


    /**
     * Report resources and report changes use separate endpoints, each with its own request and
     * response type.
     */
    @POST("api/report/listResource")
    Observable<BaseResponse<ListResourceResp>> listResource(@Body ListResourceReq listResourceReq);

    @POST("api/report/listReportChange")
    Observable<BaseResponse<ListReportChangeResp>> listReportChange(@Body ListReportChangeReq listReportChangeReq);


    /**
     * Five overloads share this path and response type. Java picks one from the argument's static
     * type, and Retrofit serializes that object as the body; for example, a ListReportByPlateReq
     * selects the next overload, while the same fields in a HashMap select the last one.
     */
    @POST("api/report/listReport")
    Observable<BaseResponse<ListReportResp>> listReport(@Body ListReportReq listReportReq);

    @POST("api/report/listReport")
    Observable<BaseResponse<ListReportResp>> listReport(@Body ListReportByPlateReq listReportReq);

    @POST("api/report/listReport")
    Observable<BaseResponse<ListReportResp>> listReport(@Body ListReportByStatusReq listReportReq);

    @POST("api/report/listReport")
    Observable<BaseResponse<ListReportResp>> listReport(@Body ListReportByInsuranceReq listReportReq);

    /**
     * The map form sends whatever keys the caller puts in, so it can carry filter combinations
     * that none of the request classes models.
     */
    @POST("api/report/listReport")
    Observable<BaseResponse<ListReportResp>> listReport(@Body HashMap<String, Object> params);

    /**
     * A GET with no parameters, so the server knows the user only from the request headers.
     */
    @GET("api/user/getUserInfo")
    Observable<BaseResponse<GetUserInfoResp>> getUserInfo();
}
