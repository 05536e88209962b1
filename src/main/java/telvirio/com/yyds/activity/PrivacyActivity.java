package telvirio.com.yyds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1); IcpActivity shows the filing
 * text the same way.
 */
public class PrivacyActivity extends AppCompatActivity {
    private static final String EXTRA_TYPE = "type";

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(textId());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    protected int textId() {
        return getIntent().getIntExtra(EXTRA_TYPE, 0) == 0 ? R.string.privacy_policy : R.string.user_agreement;
    }
}
