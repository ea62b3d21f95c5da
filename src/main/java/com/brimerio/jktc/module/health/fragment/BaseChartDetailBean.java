/*
 * Empty serializable subclass of CheckedBean that adds no fields or methods.
 */
package com.brimerio.jktc.module.health.fragment;

import com.brimerio.jktc.bean.CheckedBean;

import java.io.Serializable;

public class BaseChartDetailBean extends CheckedBean implements Serializable {
}
