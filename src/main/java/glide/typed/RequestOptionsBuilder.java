package glide.typed;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options that {@link TypedRequestBuilder} keeps. Glide's option methods change the options
 * they are called on and return them, so each call on a RequestOptionsBuilder yields the same
 * RequestOptionsBuilder.
 */
public class RequestOptionsBuilder extends RequestOptions {
}
