/*
 * Builds five label and value rows from Build fields and the DeviceStatsKt helpers and shows them
 * through ThemeAdapter in a vertical list. The rows are computed once in onCreate, after the list
 * is wired, so their values are not refreshed while the screen stays open.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.Model.DeviceInfoModel;
import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.Utils.DeviceStatsKt;
import com.almefen.typing.keyboard.arabickeyboard.ViewIds;
import com.almefen.typing.keyboard.arabickeyboard.adapter.ThemeAdapter;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Device information screen: model, Android version, screen resolution, total storage and total
 * RAM, one row each.
 */
public final class SettingsActivity extends AppCompatActivity {

    /**
     * The first constructor argument runs from 0 to 4 in display order; each label comes from
     * resources and each value is computed at call time.
     */
    private ArrayList<DeviceInfoModel> buildDeviceInfo() {
        ArrayList<DeviceInfoModel> rows = new ArrayList<>();
        // Joined with a space: a manufacturer M and a model X give "M X".
        rows.add(new DeviceInfoModel(0, getString(R.string.device_model), Build.MANUFACTURER + " " + Build.MODEL));
        rows.add(new DeviceInfoModel(1, getString(R.string.android_version), Build.VERSION.RELEASE));
        rows.add(new DeviceInfoModel(2, getString(R.string.screen_resolution), DeviceStatsKt.getScreenResolution(this)));
        rows.add(new DeviceInfoModel(3, getString(R.string.total_storage), DeviceStatsKt.getTotalStorageSize(this)));
        rows.add(new DeviceInfoModel(4, getString(R.string.total_ram), DeviceStatsKt.getTotalRamSize(this)));
        return rows;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((ImageView) findViewById(ViewIds.btnBack)).setOnClickListener(view -> onBackPressed());
        // The rows are not clickable; ThemeInfoViewHolder never calls the listener.
        ThemeAdapter adapter = new ThemeAdapter("", theme -> Unit.INSTANCE);
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.rvDeviceInfo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The rows are handed over last, after the adapter is attached, so the list shows them on
        // its first layout.
        adapter.setThemes(buildDeviceInfo());
    }
}
