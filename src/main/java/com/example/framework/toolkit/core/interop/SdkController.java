package com.example.framework.toolkit.core.interop;

/**
 * SDK 可控对象。
 */
public final class SdkController extends SdkDisposable {
}
