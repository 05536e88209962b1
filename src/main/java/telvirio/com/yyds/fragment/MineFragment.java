/*
 * Builds the "我的" page: a top bar, links to the privacy, user and ICP pages, a personalized-ads
 * toggle stored through AdSettings, and a feedback card that slides in and out. Every click
 * reaches viewClick through the generated binding and is dispatched by view id. initViews sets the
 * toggle's icon from AdSettings, and each click flips the icon together with the stored flag, so
 * the two stay in step.
 */
package telvirio.com.yyds.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import telvirio.com.yyds.activity.IcpActivity;
import telvirio.com.yyds.activity.PrivacyActivity;
import telvirio.com.yyds.ad.AdFragment;
import telvirio.com.yyds.ad.AdSettings;

import nnhkoqkxjihyu.com.yyds.R;

public class MineFragment extends AdFragment {
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);
        // The icon mirrors the stored flag at start-up: open when ads are personalized, closed
        // otherwise.
        qib_user_notice.setImageResource(AdSettings.isPersonalized()
                ? R.mipmap.icon_set_notice_open
                : R.mipmap.icon_set_notice_close);
    }

    @OnClick
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.qib_private:
                // The int passed to PrivacyActivity.start picks the page: 0 for qib_private and 1
                // for qib_user.
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.qib_user_notice:
                // The current flag is read first, then the icon, the stored flag and the toast all
                // change together, so one tap toggles exactly once.
                if (AdSettings.isPersonalized()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalized(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalized(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_advice:
                showAdviceCard(clAdvice);
                break;
            case R.id.qib_submit:
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
                // Text of only whitespace counts as empty. In that case the dialog just asks for
                // more text and the card stays open. Otherwise, confirming the dialog closes the
                // card and clears the text.
                if (etDes.getText().toString().trim().isEmpty()) {
                    builder.setMessage("请多写几个字呀~");
                    builder.addAction("确定", (dialog, which) -> dialog.dismiss());
                } else {
                    builder.setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
                    builder.addAction("确定", (dialog, which) -> onSubmitConfirmed(dialog, which));
                }
                builder.show();
                break;
            case R.id.qib_close:
                // Clears the draft before hiding the card, so the next time it opens it starts
                // blank.
                etDes.setText("");
                hideAdviceCard(clAdvice);
                break;
            case R.id.tv_icp:
                startActivity(new Intent(context, IcpActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the user confirms the feedback dialog. It hides the card, clears the text, then
     * dismisses the dialog.
     */
    private void onSubmitConfirmed(QMUIDialog dialog, int which) {
        hideAdviceCard(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    /**
     * Slides the card up from the bottom over 500 ms and sets it VISIBLE when the animation ends.
     */
    private void showAdviceCard(View view) {
        QMUIViewHelper.slideIn(view, 500, new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    /**
     * Slides the card down over 200 ms. The listener is empty, so any visibility change after the
     * slide is left to QMUIViewHelper.slideOut.
     */
    private void hideAdviceCard(View view) {
        QMUIViewHelper.slideOut(view, 200, new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }
}
