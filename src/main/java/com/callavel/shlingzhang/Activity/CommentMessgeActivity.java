/*
 * Lists the current user's comment-reply notifications from the local notification table,
 * rebuilding the list each time the screen starts. Each row's JSON is parsed into a
 * CommentMessgeBean that also carries the row's _id and read flag. Tapping an item marks that row
 * read and opens CommentActivity with the item's gambitId.
 */
package com.callavel.shlingzhang.Activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.CommentMessgeBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.DatabaseManger;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.CommentMessgeAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论消息类
 */
public class CommentMessgeActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.all_read)
    TextView all_read;

    /**
     * Cleared and refilled in onStart; the adapter and the click handler both index into this same
     * list, so their positions line up.
     */
    List<CommentMessgeBean> commentMessgeBeanList = new ArrayList<>();
    CommentMessgeAdapter commentMessgeAdapter;

    DatabaseManger databaseManger;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messge;
    }

    @Override
    protected void initData() {

    }

    /**
     * Loading here rather than in initData means read states changed by a tap show up again when
     * the user returns from CommentActivity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Without clearing, each return to this screen would append the same rows again.
        commentMessgeBeanList.clear();
        Gson gson = new Gson();
        setTitle("评论回复");
        setSystemInvadeBlack(true);

        all_read.setVisibility(View.INVISIBLE);

        databaseManger = new DatabaseManger(UIUtils.getActivity());

        // Only rows of type "2" for the current user are loaded, newest first. Columns are read by
        // index, assuming the order _id, type, dataId, json, read. The cursor is closed either way.
        try (Cursor cursor = databaseManger.queryData2Cursor("select  *  from notification where type=? and userId=? order by _id DESC",new String[]{"2",Constant.USERINFO.getUserCode()})) {
            while (cursor.moveToNext()) {
                int _id = cursor.getInt(0);// 获取第一列的值,第一列的索引从0开始
                String type = cursor.getString(1);// 获取第二列的值
                String dataId = cursor.getString(2);// 获取第三列的值
                String json = cursor.getString(3);// 获取第四列的值
                String read = cursor.getString(4);// 获取第五列的值
                getLog(_id + " type:" + type + " dataId:" + dataId + " read:" + read + " json:" + json);
                // Any parse or read failure jumps to the catch below and ends the loop, so only
                // the rows before it are listed.
                CommentMessgeBean commentMessgeBean = gson.fromJson(json, CommentMessgeBean.class);
                commentMessgeBean.setDatabaseid(_id);
                // The read column holds text; only the exact string "true" counts as read.
                commentMessgeBean.setRead(read.equals("true"));
                commentMessgeBeanList.add(commentMessgeBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        RecyclerViewHelp recyclerViewHelp = new RecyclerViewHelp<CommentMessgeBean>();
        commentMessgeAdapter = new CommentMessgeAdapter(commentMessgeBeanList, new CommentMessgeAdapter.Onclick() {
            @Override
            public void onclick(int position) {
                // Marks the tapped row read by its _id, closes the database manager, then
                // navigates; an exception in the update or the close skips the navigation.
                ContentValues values = new ContentValues();
                values.put("read","true");
                String id[] = {String.valueOf(commentMessgeBeanList.get(position).getDatabaseid())};
                try {
                    databaseManger.updateData("notification",values,"_id=?",id);
                    databaseManger.close();

                    ToActivityUtil.toNextActivityClass(CommentActivity.class, "id", commentMessgeBeanList.get(position).getGambitId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerViewHelp.setRecycler(recyclerView,10)
                .setAdapter(commentMessgeAdapter);



    }
}
