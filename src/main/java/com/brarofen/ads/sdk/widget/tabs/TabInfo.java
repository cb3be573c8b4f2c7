/*
 * Describes one tab: the fragment class to instantiate, the argument bundle passed when it is
 * created, and the page title; TabPagerAdapter reads all three by position to build and label
 * pages.
 */
package com.brarofen.ads.sdk.widget.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 菜单信息
 */
public class TabInfo {
  private Class<? extends Fragment> fragmentClass;
  private Bundle args;
  private CharSequence title;

  public TabInfo(Class<? extends Fragment> fragmentClass, Bundle args,
      CharSequence title) {
    this.fragmentClass = fragmentClass;
    this.args = args;
    this.title = title;
  }

  public Class<? extends Fragment> getFragmentClass() {
    return fragmentClass;
  }

  public Bundle getArgs() {
    return args;
  }

  public CharSequence getTitle() {
    return title;
  }
}
