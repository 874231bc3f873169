package com.jallezo.herbert.tools;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.lists.fragment_list_cardview;
import com.jallezo.herbert.lists.fragment_list_expandable;

/** Stands in for the main Activity until it lands: the toolbar, container and coordinator the screens use. */
public class ToolsHostActivity extends AppCompatActivity implements fragment_menu_tools.OnFragmentInteractionListener,
        fragment_list_cardview.OnFragmentInteractionListener, fragment_list_expandable.OnFragmentInteractionListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        CoordinatorLayout root = new CoordinatorLayout(this);
        root.setId(R.id.mainCordinatorLayout);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbar_MainActivity);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.activity_main_frag_container);
        column.addView(toolbar);
        column.addView(container, new LinearLayout.LayoutParams(-1, -1));
        root.addView(column);
        setContentView(root);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
