// Stand-in for RxErrorHandler's RxErrorHandler: the app only passes it around (AppComponent ->
// presenters' mErrorHandler) and calls none of its members.
package me.jessyan.rxerrorhandler.core;

public final class RxErrorHandler {
}
