package com.syvirel.fakeidmaker;

/**
 * Gets the item picked in a DialogUtil.showdialog list.
 */
public interface onItemclickListener {
    /**
     * item is the tapped row's text; the header row never triggers this.
     */
    void onitemcliked(String item);
}
