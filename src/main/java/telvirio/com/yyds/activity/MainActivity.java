/*
 * Hosts four tab fragments in one container. The RadioGroup's checked-change listener turns the
 * checked button into its index among the group's children. It then swaps the fragment at that
 * index of a fixed array into the container with commitNow. Checking the novel tab in onCreate
 * fires that listener, so a fragment is already showing when the launch finishes.
 */
package telvirio.com.yyds.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import telvirio.com.yyds.fragment.BookFragment;
import telvirio.com.yyds.fragment.ImageFragment;
import telvirio.com.yyds.fragment.MineFragment;
import telvirio.com.yyds.fragment.NovelFragment;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * Launcher: a bar of four tabs, each showing its fragment in the container above it.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The order must match the order of the radio buttons inside the tabs group, because the child
     * index picks the fragment. Each instance is made once per activity and reused on every
     * switch.
     */
    private final Fragment[] fragments = {new NovelFragment(), new ImageFragment(), new BookFragment(), new MineFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragments[group.indexOfChild(group.findViewById(checkedId))]).commitNow());
        // RadioGroup.check calls the listener above, so this line shows the first fragment without
        // a separate transaction.
        tabs.check(R.id.tab_novel);
    }
}
