package com.brimerio.biz.common.widget;

/**
 * 控件帮助类的基类；app 的 com.brimerio.jktc.widget.WidgetHelper 继承它并提供静态方法
 */
public class WidgetHelper {
}
