/*
 * Collects feedback text and a contact email and submits them through HomePresenter. clickConfirm
 * validates both boxes, builds a map with appCode, problemDescription and contactEmail, and calls
 * getQuestionInfo. The answer comes back in returnQuestionInfo, which shows a thanks message on
 * code "200" and otherwise the server's message. The other HomeContract callbacks are empty.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.global.AppConstant;
import com.lanrilia.excel.ui.main.contract.HomeContract;
import com.lanrilia.excel.ui.main.model.HomeModel;
import com.lanrilia.excel.ui.main.presenter.HomePresenter;
import com.lanrilia.excel.utils.StatusBarUtil;

import java.util.HashMap;

public class HelpActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {

    @BindView(R.id.et_help)
    EditText help;
    @BindView(R.id.et_contact)
    EditText contact;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.help_confirm)
    public void clickConfirm() {
        // An empty box, or one with only blanks, is rejected here; other text is trimmed before sending.
        if (help.getText().toString().trim().equals("")){
            ToastUitl.showShort("请输入反馈内容");
        }else if (contact.getText().toString().trim().contains("@")){
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", AppConstant.APP_CODE);
            // Both values are trimmed again here, so the text sent matches what was validated.
            map.put("problemDescription",  help.getText().toString().trim());
            map.put("contactEmail",  contact.getText().toString().trim());
            mPresenter.getQuestionInfo(map);
        }else {
            ToastUitl.showLong("邮箱地址不规范");
        }

    }
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    public void returnApplicationInfo(BaseBean bean) {

    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataBean baseBean) {
        if (baseBean.getCode().equals("200")){
            Toast.makeText(getApplicationContext(), "您的反馈已提交，感谢！", Toast.LENGTH_SHORT).show();
        }else {
            // For any code other than "200", the server's msg text is shown as is.
            ToastUitl.showShort(baseBean.getMsg());
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    public void helpback(View view) {
        onBackPressed();
    }
}
