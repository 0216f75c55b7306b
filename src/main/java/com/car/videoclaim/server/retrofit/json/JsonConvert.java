/*
 * Turns a JSON string into an object with Gson, optionally unwrapping one named field first. The
 * target type comes from the type argument on the runtime class's generic superclass.
 */
package com.car.videoclaim.server.retrofit.json;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConvert<T> extends AbsConvert<T> {
    public String mDataName = null;

    @Override
    public T parseData(String json){
        T t = null;
        try {
            // For an anonymous subclass such as new JsonConvert<Foo>(){}, the superclass is
            // JsonConvert<Foo>, so the type argument resolves to Foo.
            Type genType = getClass().getGenericSuperclass();
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            Gson gson = new Gson();
            // When a data name is set, only that field's string value is parsed. For example,
            // {"data":"{...}"} with name "data" parses the inner string.
            if (!TextUtils.isEmpty(mDataName)) {
                JSONObject jsonObject = new JSONObject(json);
                json = jsonObject.getString(mDataName);
            }
            t = gson.fromJson(json, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return t;
    }

    public void setDataName(String dataName) {
        mDataName = dataName;
    }
}
