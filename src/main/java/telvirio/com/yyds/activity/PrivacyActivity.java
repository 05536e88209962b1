/*
 * Shows one string resource in the book reader layout, with the layout's bar hidden. textId picks
 * the resource from the "type" extra that start sets, and subclasses such as IcpActivity override
 * it to show a fixed string instead.
 */
package telvirio.com.yyds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * The privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends AppCompatActivity {
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_turn);
        // Only the text view of the reader layout is used here, so its bar is removed from the
        // screen.
        findViewById(R.id.bar).setVisibility(android.view.View.GONE);
        ((TextView) findViewById(R.id.tv_text)).setText(textId());
    }

    protected int textId() {
        // A missing extra reads as 0, the privacy policy; any value other than 0 gives the user
        // agreement.
        return getIntent().getIntExtra("type", 0) == 0 ? R.string.privacy_policy : R.string.user_agreement;
    }
}
