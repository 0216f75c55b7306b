/*
 * Wraps one picture item of any type T together with an isLocal flag, so one list can hold both
 * kinds of picture; PictureSection uses it as the body of its non-header rows.
 */
package com.car.videoclaim.entity;

public final class BaseSectionPictureEntity<T> {
    public boolean isLocal;
    public T data;


    public BaseSectionPictureEntity(boolean isLocal, T data) {
        this.isLocal = isLocal;
        this.data = data;
    }


    public final boolean isLocal() {
        return this.isLocal;
    }

    public final void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public final T getData() {
        return this.data;
    }

    public final void setData(T data) {
        this.data = data;
    }
}
