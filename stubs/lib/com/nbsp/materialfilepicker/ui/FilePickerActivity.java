package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MaterialFilePicker's file list (not served by any registry): lists the folders and
 * files of the external storage; a folder opens, back goes up, a file is chosen and its path
 * returned in the extra "result_file_path".
 */
public class FilePickerActivity extends Activity {
    public static final String ARG_SHOW_HIDDEN = "arg_show_hidden";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private final File root = Environment.getExternalStorageDirectory();
    private File dir = root;
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(files.get(position)));
        setContentView(list);
        open(dir);
    }

    private void open(File file) {
        if (!file.isDirectory()) {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, file.getPath()));
            finish();
            return;
        }
        dir = file;
        setTitle(dir.getPath());
        // Only the hidden-files flag is read from the launching intent; the library's picker also
        // takes a start path and a file-name filter from it, while this stub always opens external
        // storage and lists every file.
        boolean hidden = getIntent().getBooleanExtra(ARG_SHOW_HIDDEN, false);
        File[] found = dir.listFiles(f -> hidden || !f.isHidden());
        files.clear();
        files.addAll(Arrays.asList(found == null ? new File[0] : found));
        files.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        adapter.clear();
        for (File f : files) {
            adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        }
    }

    @Override
    public void onBackPressed() {
        if (dir.equals(root) || dir.getParentFile() == null) {
            super.onBackPressed();
        } else {
            open(dir.getParentFile());
        }
    }
}
