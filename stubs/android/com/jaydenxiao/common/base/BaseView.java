// Stand-in for the jaydenxiao common library's BaseView (not served by any registry): what every MVP view shows.
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
