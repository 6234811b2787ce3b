/*
 * Shows the logged-in user's type-1 rows from a local "notification" table, newest first, as a
 * list. Each row's JSON column becomes a PolicyMessgeBean tagged with its row id and read flag.
 * The list field is shared: the query refills it in place and the adapter displays it. onStart
 * rebuilds the list and the adapter each time the screen becomes visible. A tap on a row marks
 * that row read by its id and opens the community screen for the room it names. The "all read"
 * button marks all of the user's type-1 rows read and queries again.
 */
package com.callavel.shlingzhang.Activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.CommunityBean;
import com.callavel.shlingzhang.Bean.PolicyMessgeBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.DatabaseManger;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.PolicyMessgeAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PoLicyMessgeActivity extends BaseActivity {

    @BindView(R.id.all_read)
    TextView all_read;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PolicyMessgeAdapter policyMessgeAdapter;
    DatabaseManger databaseManger;
    List<PolicyMessgeBean> policyMessgeBeanList = new ArrayList<>();
    Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messge;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Emptied before the reload so rows are not added twice when the screen comes back from
        // another activity.
        policyMessgeBeanList.clear();
        setTitle("策略发布");
        setSystemInvadeBlack(true);
        // A new manager is made on every start because the row click below closes the manager
        // after its update.
        databaseManger = new DatabaseManger(UIUtils.getActivity());
        // The list is filled before the adapter is built, so the new adapter starts with the
        // current rows.
        getPolicyMessgeBeanList();
        RecyclerViewHelp recyclerViewHelp = new RecyclerViewHelp();
        policyMessgeAdapter = new PolicyMessgeAdapter(policyMessgeBeanList, new PolicyMessgeAdapter.Onclick() {
            @Override
            public void onClick(int i) {
                ContentValues values = new ContentValues();
                values.put("read", "true");
                // The row id used here was set on the bean by setDatabaseid while the cursor was
                // read, so the update touches just the tapped row.
                String[] whereargs={String.valueOf(policyMessgeBeanList.get(i).getDatabaseid())};
                try {
                    databaseManger.updateData("notification", values, "_id=?",whereargs);
                    databaseManger.close();
                    CommunityBean.DataBean.ListBean listBean=new CommunityBean.DataBean.ListBean();
                    listBean.setRoomCode(policyMessgeBeanList.get(i).getRoomCode());
                    // roomId is a string; if it is not a number, parseInt throws, the catch below
                    // logs it, and no screen opens (the read flag is already saved).
                    listBean.setId(Integer.parseInt(policyMessgeBeanList.get(i).getRoomId()));
                    listBean.setRoomTitle(policyMessgeBeanList.get(i).getTitle());
                    // selectItem is a string flag and is set to the text "true", not a boolean.
                    listBean.setSelectItem("true");
                    ToActivityUtil.toNextActivityClass(CommunityActivity.class,"CommunityBean",listBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerViewHelp.setRecycler(recyclerView, 10).setAdapter(policyMessgeAdapter);
    }


    @Override
    protected void initData() {
        all_read.setOnClickListener(view -> {
            ContentValues values = new ContentValues();
            values.put("read", "true");
            try {
                // Marks the logged-in user's type-1 rows read, then reloads the list.
                databaseManger.updateData("notification", values, "type=? and userId=?", new String[]{"1", Constant.USERINFO.getUserCode()});
                getPolicyMessgeBeanList();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    //查询sql数据库
    public void getPolicyMessgeBeanList() {
        try {
            policyMessgeBeanList.clear();
            // Columns are then read by position: 0 is _id, 1 type, 2 dataId, 3 the JSON body, 4
            // read, so the reads below depend on that table column order.
            Cursor cursor = databaseManger.queryData2Cursor("select  *  from notification where type=? "
                    + " and userId=? "
                    + " order by _id DESC", new String[]{"1", Constant.USERINFO.getUserCode()});
            while (cursor.moveToNext()) {
                int _id = cursor.getInt(0);
                String type = cursor.getString(1);
                String dataId = cursor.getString(2);
                String json = cursor.getString(3);
                String read = cursor.getString(4);
                PolicyMessgeBean policyMessgeBean = gson.fromJson(json, PolicyMessgeBean.class);
                policyMessgeBean.setDatabaseid(_id);
                // The read column holds text; only the exact value "true" counts as read, and any
                // other value shows as unread.
                policyMessgeBean.setRead(read.equals("true"));
                policyMessgeBeanList.add(policyMessgeBean);
                getLog(_id + " type:" + type + " dataId:" + dataId + " read:" + read + " json:" + json);
            }
            // Any exception here ends the loop, but rows added before it stay in the list.
            policyMessgeAdapter.notifyDataSetChanged();
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }
}
