package com.brimerio.biz.common.http;

/** Marker for the models handed out by ModelFactory. */
public interface IMvpModel {
}
