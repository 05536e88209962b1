/*
 * Shows one DataModel passed as a Serializable intent extra. start packs the model under the
 * "model" key, and onCreate reads it back, loads its image with Glide, and puts its title,
 * category and text into the single text view of the list-row layout, separated by blank lines.
 */
package telvirio.com.yyds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import telvirio.com.yyds.entity.DataModel;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * One item's image, title, category and text.
 */
public class DetailGeneralActivity extends AppCompatActivity {
    public static void start(Context context, DataModel model) {
        context.startActivity(new Intent(context, DetailGeneralActivity.class).putExtra("model", model));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_search);
        // Reads back the object that start stored under the same "model" key; both sides must use
        // that key.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        Glide.with(this).load(model.img).into((ImageView) findViewById(R.id.iv));
        ((TextView) findViewById(R.id.tv_title)).setText(model.title + "\n" + model.category + "\n\n" + model.text);
    }
}
