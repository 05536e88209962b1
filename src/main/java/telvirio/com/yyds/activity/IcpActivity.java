package telvirio.com.yyds.activity;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * Shows the app's filing (ICP) information.
 */
public class IcpActivity extends PrivacyActivity {
    /**
     * Ignores the type extra and always shows the ICP text on the policy screen.
     */
    @Override
    protected int textId() {
        return R.string.icp_info;
    }
}
