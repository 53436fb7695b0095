package com.melnoto.palmtourism.ui.widget.IndexBar.bean;

import module.ui.dropmenu.BaseFilterBean;

/**
 * A filter entry that an index bar can sort by the pinyin of its target.
 */
public abstract class BaseIndexPinyinBean extends BaseFilterBean {
    public abstract String getTarget();
}
