/*
 * Collects a feedback message, sends it to the presenter, and clears the form when the presenter
 * reports back through doSendFeedback. A click on the submit button checks the trimmed text before
 * a Comment carrying the stored user id is built. The presenter is injected through the component
 * built in setupActivityComponent.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportActivity;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.di.component.DaggerFeedbackComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.FeedbackContract;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;
import cn.oblatec.zhengtongcollege.mvp.presenter.FeedbackPresenter;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class FeedbackActivity extends BaseSupportActivity<FeedbackPresenter> implements FeedbackContract.View {
    @BindView(R.id.et_feedback)
    EditText mEtFeedback;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter into this activity through a component built around it as the
        // view.
        DaggerFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only sets the title; the form needs no loaded data.
        setTitle("意见反馈");
    }

    @OnClick({R.id.btn_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Trimmed text is checked in order: empty, then longer than 500 characters, and
                // only then sent. For example, 500 characters pass and 501 are refused with a
                // message.
                String content = mEtFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content))
                    ArmsUtils.snackbarText("您好像什么都没有写~");
                else {
                    if (content.length() > 500)
                        ArmsUtils.snackbarText("您写的好像有点多, 控制在500字以内~");
                    else {
                        Comment comment = new Comment();
                        // The user id comes from preferences with 0 as the default, and the
                        // comment gets no reference id.
                        comment.setUserId((int) SpUtils.get(mContext, "user_id", 0));
                        comment.setContent(content);
                        mPresenter.sendFeedback(comment);
                    }
                }
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Null messages fail the precondition check instead of showing a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void doSendFeedback(BaseResponse baseResponse) {
        // After a reply, the keyboard is hidden and the field is emptied and unfocused so it is
        // ready for a new entry.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(mEtFeedback.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        mEtFeedback.setText("");
        mEtFeedback.clearFocus();
        mEtFeedback.setCursorVisible(false);
        // A reply that carries no message shows nothing.
        if (baseResponse.getMsg() != null)
            ArmsUtils.snackbarText(baseResponse.getMsg());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }
}
