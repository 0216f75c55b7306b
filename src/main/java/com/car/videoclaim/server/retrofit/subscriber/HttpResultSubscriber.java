/*
 * RxJava observer that turns server responses and errors into success and failure callbacks.
 * onNext passes a BaseResponse whose isOk holds to onSuccess. A non-ok response becomes a
 * DataResultException sent through onError. onError handles certain result codes by posting
 * EventBus events or logging out. Any other error is reduced to a message for onFailure(String).
 */
package com.car.videoclaim.server.retrofit.subscriber;

import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.message.EventCode;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.exception.DataResultException;
import com.car.videoclaim.server.retrofit.exception.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class HttpResultSubscriber<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        String message = "";
        if (e instanceof DataResultException) {
            DataResultException dataResultException = (DataResultException) e;
            int code = dataResultException.getCode();
            // Codes 10002, 20001 and 30001 return early without calling onFailure(String). Code
            // 30001 instead goes to the coded onFailure, which does nothing unless overridden.
            if (code == 10002) {
                EventBus.getDefault().post(new Event<String>(EventCode.LOGIN_INVALID_EVENT));
                return;
            }
            if (code == 20001) {
                ServiceManager.logout();
                EventBus.getDefault().post(new Event<>(EventCode.ERROR_GET_USER_PERMISSION, dataResultException.getMsg()));
                return;
            }
            if (code == 30001) {
                onFailure(dataResultException.getCode(), dataResultException.getMsg());
                return;
            }
            message = dataResultException.getMsg();
        } else if (e instanceof Exception) {
            ExceptionHandle.ResponseThrowable responseThrowable = ExceptionHandle.handleException(e);
            message = responseThrowable.message;
        } else {
            ExceptionHandle.ResponseThrowable responseThrowable =
                    new ExceptionHandle.ResponseThrowable(e, ExceptionHandle.UNKNOWN);
            message = responseThrowable.message;
        }
        onFailure(message);
    }

    @Override
    public void onNext(T response) {
        if (response instanceof BaseResponse) {
            BaseResponse mBaseResponse = (BaseResponse) response;
            if (mBaseResponse.isOk()) {
                onSuccess(response);
            } else {
                // A non-ok body goes through onError directly, so it takes the same code-based
                // path as a DataResultException raised upstream.
                onError(new DataResultException(mBaseResponse.msg, mBaseResponse.code));
            }
        } else {
            // A response that is not a BaseResponse counts as a failure with an empty message.
            onFailure("");
        }
    }

    /**
     * 请求成功
     *
     * @param response 服务器返回的数据
     */
    abstract public void onSuccess(T response);

    /**
     * 带错误码的失败回调
     */
    public void onFailure(int code, String err) {

    }

    public abstract void onFailure(String msg);
}
