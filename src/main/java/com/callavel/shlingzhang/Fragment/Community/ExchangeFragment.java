/*
 * Shows a chat room as a scrolling message list, loads its history page by page and sends and
 * receives messages over a socket task service. initData reads the room arguments, builds the
 * adapter and input bar, registers two broadcast receivers and asks for page 1; the history
 * callback and pull-to-refresh then insert older pages at the top. Live messages arrive as
 * SocketBean broadcasts and are appended at the bottom. Outgoing text is shown at once and sent as
 * JSON; images are shown, then uploaded to Qiniu after a token callback, and only announced on the
 * socket once the upload completes.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Bean.AudioMsgBody;
import com.callavel.shlingzhang.Bean.ChatBean;
import com.callavel.shlingzhang.Bean.FileMsgBody;
import com.callavel.shlingzhang.Bean.ImageMsgBody;
import com.callavel.shlingzhang.Bean.Message;
import com.callavel.shlingzhang.Bean.MsgSendStatus;
import com.callavel.shlingzhang.Bean.MsgType;
import com.callavel.shlingzhang.Bean.PolicyMsgBody;
import com.callavel.shlingzhang.Bean.QiNiuTokenBean;
import com.callavel.shlingzhang.Bean.SocketBean;
import com.callavel.shlingzhang.Bean.TextMsgBody;
import com.callavel.shlingzhang.Bean.VideoMsgBody;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Service.TaskService;
import com.callavel.shlingzhang.Tools.AuthorityHelp;
import com.callavel.shlingzhang.Tools.BroadcastReceiverTool;
import com.callavel.shlingzhang.Tools.BroadcastStatusTool;
import com.callavel.shlingzhang.Tools.ChatUiHelper;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.FileUtils;
import com.callavel.shlingzhang.Tools.LogUtil;
import com.callavel.shlingzhang.Tools.PictureFileUtil;
import com.callavel.shlingzhang.Tools.QiniuUploadManager;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.adapter.ChatAdapter;
import com.callavel.shlingzhang.widget.RecordButton;
import com.callavel.shlingzhang.widget.StateButton;
import com.liji.imagezoom.util.ImageZoom;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class ExchangeFragment extends BaseFragment implements CommunityPresenter.interface_historyMessage, UserPresenter.interface_getQiNiuToken {

    @BindView(R.id.quote_text)
    TextView quote_text;
    @BindView(R.id.lock_relative_bg)
    RelativeLayout lock_relative_bg;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.btnAudio)
    RecordButton mBtnAudio;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ivAudio)
    ImageView mIvAudio;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.ivAdd)
    ImageView mIvAdd;
    @BindView(R.id.btn_send)
    StateButton mBtnSend;

    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.notice_text)
    TextView notice_text;
    @BindView(R.id.authority_status)
    TextView authoritystatus;
    /**
     * Target id stamped on every outgoing Message by getBaseSendMessage.
     */
    public static final String mTargetId = "left";
    /**
     * Request codes for the media pickers; gallery images come back under
     * PictureConfig.CHOOSE_REQUEST instead, so only the video and file codes are matched in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_IMAGE = 0;
    public static final int REQUEST_CODE_VEDIO = 1111;
    public static final int REQUEST_CODE_FILE = 2222;
    @BindView(R.id.authoritybg)
    ImageView authoritybg;
    ChatUiHelper mUiHelper;
    private ChatAdapter mAdapter;
    /**
     * Rows asked for per history request; also used to restore the scroll position after an older
     * page is inserted.
     */
    int pagesize = 20;
    LinearLayoutManager mLinearLayout;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Handed to the adapter as its new data when the room is reloaded from page 1.
     */
    List<Message> mReceiveMsgList = new ArrayList<>();
    /**
     * Scratch buffer for one history page, cleared and refilled on each successful response before
     * being inserted at the top of the adapter.
     */
    List<Message> remReceiveMsgList = new ArrayList<>();

    /**
     * Room id used for history requests; roomCode below is the chatId sent in socket JSON.
     */
    String roomId;
    @BindView(R.id.seebigv)
    CheckBox seebigv;
    //json
    String textjson;
    String imgjson;

    //Broadcast
    BroadcastReceiverTool myReceiver;
    BroadcastStatusTool broadcastStatusTool;
    SocketBean socketBean;
    @BindView(R.id.quote_linear)
    LinearLayout quote_linear;
    @BindView(R.id.quote_user)
    TextView quote_user;


    @BindView(R.id.closelinear)
    ImageView closelinear;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    /**
     * Removes duplicates in place through a HashSet, so equality follows the elements' equals and
     * hashCode and the list's order is not kept; the same list instance is returned.
     */
    public static List removeDuplicate(List list) {
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * Filters rows by role: when checked, only rows whose role is 4 or more stay visible;
     * unchecking shows them all again. Only the show flag changes, so the rows stay in the adapter
     * and reappear without reloading.
     */
    private void onlySeeBigV() {
        seebigv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Works on the rows already in the adapter at the moment the box is toggled.
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        if (mAdapter.getItem(i).getUserRole() >= 4) {
                            mAdapter.getItem(i).setShow(true);
                        } else {
                            mAdapter.getItem(i).setShow(false);
                        }
                    }
                } else {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        mAdapter.getItem(i).setShow(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // The arguments must carry "id", "roomCode" and "disCnt"; without a Bundle, getString
        // throws.
        Bundle data = getArguments();
        roomId = data.getString("id");
        roomCode = data.getString("roomCode");
        disCnt = data.getString("disCnt");
        mUiHelper = ChatUiHelper.with(UIUtils.getActivity());
        // initContent creates mAdapter, so it must run before onlySeeBigV and getHistoryMessage,
        // which both use the adapter.
        initContent();
        initBroadcastReceiver();
        onlySeeBigV();
        getHistoryMessage();
        notice_text.setText(disCnt);
        // Selected state is set so the notice TextView can scroll its text as a marquee.
        notice_text.setSelected(true);
        closelinear.setOnClickListener(v -> {
            quote_linear.setVisibility(View.GONE);

        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull asks for the next older page; the response is inserted above the
                // existing rows in gethistoryMessage. For example, after page 1, the first pull
                // sends current 2 with 20 rows.
                current++;
                CommunityPresenter.getHistoryMessage(roomId, current, pagesize, ExchangeFragment.this);
            }
        });

    }

    /**
     * Turns one live socket message into a row and appends it at the bottom. Only the four handled
     * file types produce a row; any other type returns before anything is added.
     */
    private void updateMessge(SocketBean socket) {
        SocketBean.DataBean data = socket.getData();
        switch (data.getFileType()) {
            case "TEXT_MSG":
                mMessgae = getBaseReceiveMessage(MsgType.TEXT);
                TextMsgBody textMsgBody = new TextMsgBody();
                // Quoted text arrives with a class attribute on its highlight span; rewriting it
                // to an inline style keeps the blue color when the HTML is rendered, matching what
                // onViewClicked sends.
                textMsgBody.setMessage(data.getContent().replace("class=\"blue\"","style=\"color: #027AFF;\""));
                mMessgae.setBody(textMsgBody);
                break;
            case "EMOTICON_MSG":
                // Emoticons and images share the IMAGE row type; the content string is used
                // directly as the image URL.
                mMessgae = getBaseReceiveMessage(MsgType.IMAGE);
                mImageMsgBody = new ImageMsgBody();
                mImageMsgBody.setThumbUrl(data.getContent());
                mMessgae.setBody(mImageMsgBody);
                break;
            case "IMAGE_MSG":
                mMessgae = getBaseReceiveMessage(MsgType.IMAGE);
                mImageMsgBody = new ImageMsgBody();
                mImageMsgBody.setThumbUrl(data.getContent());
                mMessgae.setBody(mImageMsgBody);
                break;
            case "POLICY_MSG":
                mMessgae = getBaseReceiveMessage(MsgType.POLICY_MSG);
                PolicyMsgBody pbody = new PolicyMsgBody();
                pbody.setCsrcNum(data.getCsrcNum());
                pbody.setMsgCnt(data.getContent());
                mMessgae.setBody(pbody);
                break;
            default:
                return;
        }
        // The time shown is the local time of arrival, not a timestamp from the socket payload.
        mMessgae.setAddtime(UUDateUtils.getUnixTimestamp() + "");
        mMessgae.setUsername(data.getFromUserName());
        mMessgae.setUserimg(data.getUserImg());
        // Overwrites the own-user sender id set by getBaseReceiveMessage, so the long-click self
        // check compares against the real sender.
        mMessgae.setSenderId(data.getUserId());
        mMessgae.setUserRole(data.getFromUserRole());
        mMessgae.setTitle(data.gettTitle());
        mAdapter.addData(mMessgae);
        // Scrolls only if the list was already at the bottom.
        updateMsg(mMessgae);
    }

    /**
     * Page number of the most recent history request; reset to 1 by getHistoryMessage and raised
     * by pull-to-refresh.
     */
    int current = 1;
    /**
     * Shared scratch row reused by updateMessge and gethistoryMessage; each builds a new Message
     * into it before reading it back.
     */
    Message mMessgae;
    String roomCode;
    String disCnt = "";

    /**
     * Reloads the room from scratch: resets to page 1, empties the list shown, then requests the
     * first page, whose callback fills the adapter and scrolls to the newest row. Also called
     * whenever a task status broadcast arrives.
     */
    public void getHistoryMessage() {
        current = 1;
        mReceiveMsgList.clear();
        mAdapter.setNewData(mReceiveMsgList);
        mAdapter.notifyDataSetChanged();
        CommunityPresenter.getHistoryMessage(roomId, current, pagesize, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both receivers were registered in initBroadcastReceiver; unregistering them here stops
        // their callbacks from touching views that no longer exist.
        if (myReceiver != null) {
            getActivity().unregisterReceiver(myReceiver);
        }
        if (broadcastStatusTool != null) {
            getActivity().unregisterReceiver(broadcastStatusTool);
        }
    }

    /**
     * Wires the input bar through ChatUiHelper and adds three list behaviors: keep the newest row
     * visible when the keyboard opens, close input panels on touch, and send finished voice
     * recordings.
     */
    private void initChatUi() {
        mUiHelper.bindContentLayout(mLlContent)
                .bindToSendButton(mBtnSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindAddLayout(mLlAdd)
                .bindToAddButton(mIvAdd)
                .bindToEmojiButton(mIvEmo)
                .bindAudioBtn(mBtnAudio)
                .bindAudioIv(mIvAudio)
                .bindEmojiData(view);

        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom than before means the list was squeezed, for example by the
                // soft keyboard opening; the newest row is brought back into view.
                if (bottom < oldBottom) {
                    // Posted so the scroll runs after the new layout pass, when the shrunken
                    // height is known.
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            // Guards against an empty list, where position count minus one would
                            // be -1.
                            if (mAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                mIvEmo.setImageResource(R.mipmap.ic_emoji);


                // Returning false lets the RecyclerView still handle the touch and scroll
                // normally.
                return false;
            }
        });
        mBtnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                File file = new File(audioPath);

                // Sends the recording only when the file was actually written.
                if (file.exists()) {
                    sendAudioMessage(audioPath, time);
                }
            }
        });
    }

    @OnClick({R.id.btn_send, R.id.rlFile, R.id.rlVideo, R.id.rlPhoto, R.id.rlCamera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:

                // With the quote bar open, the text is wrapped as an HTML quote naming the quoted
                // user, with a line break before the typed text, and the class attribute is
                // rewritten to an inline blue color before sending. The bar is then closed so the
                // next message is plain.
                if (quote_linear.getVisibility() == View.VISIBLE) {
                    String comment = "对 <span class=\"blue\">" + quote_user.getText().toString() + "</span> 说:<br/>" + mEtContent.getText().toString();//引用
                    sendTextMsg(comment.replace("class=\"blue\"","style=\"color: #027AFF;\""));
                    quote_linear.setVisibility(View.GONE);
                } else {
                    sendTextMsg(mEtContent.getText().toString());
                }
                // Cleared after sending in both branches, so the text box is always empty
                // afterwards.
                mEtContent.setText("");
                break;
            case R.id.rlPhoto:
                // The gallery result comes back through onActivityResult under
                // PictureConfig.CHOOSE_REQUEST, where each picked image is sent separately.
                PictureFileUtil.openGalleryPic(6);
                break;
            case R.id.rlVideo:
                PictureFileUtil.openGalleryAudio(UIUtils.getActivity(), REQUEST_CODE_VEDIO);
                break;
            case R.id.rlFile:
                PictureFileUtil.openFile(UIUtils.getActivity(), REQUEST_CODE_FILE);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored; each accepted result is turned into one or more outgoing
        // rows.
        if (resultCode == Activity.RESULT_OK) {
            mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
            switch (requestCode) {
                // request code of the picture selector's gallery
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListPic) {
                        // On Android 10 and above the selector's path is replaced with its real
                        // path, which sendImageMessage then uses for the thumbnail and for the
                        // upload.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            media.setPath(media.getRealPath());
                        }
                        LogUtil.e("获取图片路径成功:" + media.getPath());
                        sendImageMessage(media);


                    }
                    break;

                case REQUEST_CODE_VEDIO:
                    List<LocalMedia> selectListVideo = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListVideo) {
                        LogUtil.e("获取视频路径成功:" + media.getPath());
                        sendVedioMessage(media);
                    }
                    break;

                case REQUEST_CODE_FILE:
                    // The file picker hands back a path under the "result_file_path" extra.
                    String filePath = data.getStringExtra("result_file_path");
                    LogUtil.e("获取到的文件路径:" + filePath);
                    sendFileMessage(null, null, filePath);
                    break;
            }
        }
    }

    /**
     * Shows the text as an own row first, then sends it to the socket service as a CHATSENDING
     * TEXT_MSG for this room's chatId.
     */
    private void sendTextMsg(String content) {
        Message message = getBaseSendMessage(MsgType.TEXT);
        TextMsgBody textMsgBody = new TextMsgBody();
        textMsgBody.setMessage(content);
        message.setBody(textMsgBody);
        message.setAddtime(UUDateUtils.getUnixTimestamp() + "");
        message.setSenderId(Constant.USERID);
        message.setUserRole(Constant.USERINFO.getUserRole());
        message.setTitle(Constant.USERINFO.getTtitle());
        message.setUsername(Constant.USERINFO.getNickName());
        message.setUserimg(Constant.USERINFO.getUserImg());
        mAdapter.addData(message);
        // The user text goes through JSONObject.quote, which wraps it in double quotes and escapes
        // quotes, backslashes and control characters; for example He said "hi" becomes "He said
        // \"hi\"". The fixed fields use single quotes around their values.
        textjson = "{'fromUserId':'" + Constant.USERCODE + "'," +
                "'chatId':'" + roomCode + "'," +
                "'content':" + JSONObject.quote(content) + "," +
                "'fileType':'TEXT_MSG'," +
                "'type':'CHATSENDING'}";
        Log.e("textjson", textjson);
        TaskService._instant.sendMsg(textjson);
        updateMsg(message);



    }

    ImageMsgBody mImageMsgBody;

    /**
     * Adds the image row at once, then asks for an upload token; the row's uuid doubles as the
     * upload file name, which token later uses to find this row for progress updates.
     */
    private void sendImageMessage(LocalMedia media) {
        Message message = getBaseSendMessage(MsgType.IMAGE);
        ImageMsgBody imageMsgBody = new ImageMsgBody();
        imageMsgBody.setThumbUrl(media.getPath());
        // Replaces the uuid set by getBaseSendMessage so the row and the token request share the
        // same value.
        String uuid = UUID.randomUUID() + "";
        message.setUuid(uuid);//设置文件对应的消息
        message.setSenderId(Constant.USERID);
        message.setBody(imageMsgBody);
        message.setTitle(Constant.USERTITLE);
        message.setUserRole(Constant.USERINFO.getUserRole());
        message.setAddtime(UUDateUtils.getUnixTimestamp() + "");
        message.setUsername(Constant.USERINFO.getNickName());
        message.setUserimg(Constant.USERINFO.getUserImg());
        mAdapter.addData(message);
        updateMsg(message);
        UserPresenter.getQiNiuToken(media, uuid, this);


    }

    /**
     * Grabs a frame from the video with MediaMetadataRetriever, saves it as a timestamp-named
     * image in the external storage root and adds a video row with that path as its extra.
     */
    private void sendVedioMessage(LocalMedia media) {
        Message message = getBaseSendMessage(MsgType.VIDEO);
        String path = media.getPath();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        Bitmap bitmap = retriever.getFrameAtTime();
        String picName = System.currentTimeMillis() + ".jpg";
        String picPath = Environment.getExternalStorageDirectory() + "/" + picName;
        File file = new File(picPath);
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            LogUtil.e("视频缩略图路径获取失败：" + e.toString());
            e.printStackTrace();
        }
        VideoMsgBody mVideoMsgBody = new VideoMsgBody();
        mVideoMsgBody.setExtra(picPath);
        message.setBody(mVideoMsgBody);
        mAdapter.addData(message);
        updateMsg(message);
    }

    /**
     * Adds a file row showing the name and size read from the local path.
     */
    private void sendFileMessage(String id, String type, String path) {
        Message message = getBaseSendMessage(MsgType.FILE);
        FileMsgBody fileMsgBody = new FileMsgBody();
        fileMsgBody.setLocalPath(path);
        fileMsgBody.setDisplayName(FileUtils.getFileName(path));
        fileMsgBody.setSize(FileUtils.getFileLength(path));
        message.setBody(fileMsgBody);
        mAdapter.addData(message);
        updateMsg(message);
    }

    /**
     * Adds a voice row with the recording path and its length as reported by RecordButton.
     */
    private void sendAudioMessage(String url, int time) {
        Message message = getBaseSendMessage(MsgType.AUDIO);
        AudioMsgBody mAudioMsgBody = new AudioMsgBody();
        mAudioMsgBody.setLocalPath(url);
        mAudioMsgBody.setDuration(time);
        message.setBody(mAudioMsgBody);
        mAdapter.addData(message);
        updateMsg(message);
    }

    /**
     * Common fields for every own outgoing row: a fresh uuid, the own user id and profile, current
     * time and SENDING status.
     */
    private Message getBaseSendMessage(MsgType msgType) {
        Message chatMsg = new Message();
        chatMsg.setUuid(UUID.randomUUID() + "");
        chatMsg.setTargetId(mTargetId);
        // Own rows show as sent, with the user's name, avatar, role and time.
        chatMsg.setSenderId(Constant.USERID);
        chatMsg.setAddtime(UUDateUtils.getUnixTimestamp() + "");
        chatMsg.setUsername(Constant.USERINFO.getNickName());
        chatMsg.setUserimg(Constant.USERINFO.getUserImg());
        chatMsg.setUserRole(Constant.USERINFO.getUserRole());
        chatMsg.setTitle(Constant.USERINFO.getTtitle());
        chatMsg.setSentTime(System.currentTimeMillis());
        chatMsg.setSentStatus(MsgSendStatus.SENDING);
        chatMsg.setMsgType(msgType);
        return chatMsg;
    }

    /**
     * Base for rows built from socket and history data; callers always replace the sender id and
     * fill in name, avatar, role and title afterwards.
     */
    private Message getBaseReceiveMessage(MsgType msgType) {
        Message chatMsg = new Message();
        chatMsg.setUuid(UUID.randomUUID() + "");
        chatMsg.setSenderId(Constant.USERID);
        chatMsg.setSentTime(System.currentTimeMillis());
        chatMsg.setSentStatus(MsgSendStatus.SENDING);
        chatMsg.setMsgType(msgType);
        return chatMsg;
    }

    /**
     * Keeps the view pinned to the newest row only when the user was already at the bottom, so
     * reading older messages is not interrupted by arrivals.
     */
    private void updateMsg(Message msg) {
        if (isSlideToBottom(mRvChat)) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * Registers two receivers on the host activity: one for socket message broadcasts, which
     * become rows through updateMessge, and one for task status broadcasts, which reload the whole
     * room with getHistoryMessage.
     */
    private void initBroadcastReceiver() {
        myReceiver = new BroadcastReceiverTool();
        IntentFilter intentFilterReceiver = new IntentFilter();
        intentFilterReceiver.addAction(Constant.BROADCASTSTRING);
        UIUtils.getActivity().registerReceiver(myReceiver, intentFilterReceiver);
        myReceiver.getBroadcastReceiverTool(new BroadcastReceiverTool.getsocket() {
            @Override
            public void getSocket(SocketBean socket) {
                // The latest message is kept in socketBean as well as being shown.
                socketBean = socket;
                updateMessge(socketBean);
            }
        });
        broadcastStatusTool = new BroadcastStatusTool();
        IntentFilter intentFilterStatus = new IntentFilter();
        intentFilterStatus.addAction(Constant.TASKSTATUS);
        UIUtils.getActivity().registerReceiver(broadcastStatusTool, intentFilterStatus);
        broadcastStatusTool.getBroadcastStatusTool(new BroadcastStatusTool.getStatus() {
            @Override
            public void getstatus(String statusstring) {
                getHistoryMessage();
            }
        });

    }

    /**
     * Creates the adapter on an empty list, attaches it to the RecyclerView with a vertical layout
     * manager and sets up the input bar and row click handlers.
     */
    protected void initContent() {
        mAdapter = new ChatAdapter(UIUtils.getContext(), new ArrayList<>());
        mLinearLayout = new LinearLayoutManager(UIUtils.getActivity());
        mRvChat.setLayoutManager(mLinearLayout);
        mRvChat.setAdapter(mAdapter);
        initChatUi();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a sender's avatar opens the quote bar addressed to that user; any other
                // tapped child opens image rows in the zoom viewer.
                if (view.getId() == R.id.chat_item_header) {
                    quote_linear.setVisibility(View.VISIBLE);
                    quote_user.setText(mAdapter.getItem(position).getUsername());
                } else {
                    switch (mAdapter.getItem(position).getMsgType()) {
                        case IMAGE:
                            ImageMsgBody imgBody = (ImageMsgBody) mAdapter.getItem(position).getBody();
                            // The viewer gets a one-item list holding this image's URL, opened at
                            // index 0.
                            ArrayList<String> images = new ArrayList<String>(Arrays.asList(imgBody.getThumbUrl()));
                            ImageZoom.show(UIUtils.getActivity(), 0, images);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("onItemChildLongClick", position + " ");
                // Only text rows from other users can be quoted; self is decided by comparing the
                // row's sender id with the own user id.
                Boolean isSelf = false;
                if (TextUtils.equals(mAdapter.getItem(position).getSenderId(), Constant.USERID)) {
                    isSelf = true;
                }
                if (!isSelf) {
                    if (mAdapter.getItem(position).getMsgType() == MsgType.TEXT) {
                        TextMsgBody txt = (TextMsgBody) mAdapter.getItem(position).getBody();
                        // The preview starts with the two-character quote label, then the user
                        // name and, on the next line, the message text.
                        SpannableString ssb = new SpannableString("引用" + mAdapter.getItem(position).getUsername() + "\n" + txt.getMessage());
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF027AFF"));

//附加属性到前2位字符。
                        ssb.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        quote_text.setText(ssb);
                        quote_user.setText(mAdapter.getItem(position).getUsername());
                        quote_linear.setVisibility(View.VISIBLE);
                    }
                }

                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });


    }

    /**
     * Handles a history page by response status: 403 shows the authorization state, 401 shows a
     * not-logged-in label that opens LoginActivity when tapped, and 0 unlocks the room and inserts
     * the page. Any exception is logged and the page is dropped.
     */
    @Override
    public void gethistoryMessage(ChatBean bean) {
        try {
            if (bean.getStatus() == 403) {
                AuthorityHelp.init(Constant.AUTHORIZEINFO.getSignState(), authoritystatus, bean.getData().getAuthId());

            }
            if (bean.getStatus() == 401) {
                authoritystatus.setText("未登录");
                authoritystatus.setOnClickListener(v -> {
                    ToActivityUtil.toNextActivity(LoginActivity.class);

                });

            }
            if (bean.getStatus() == 0) {


                // A successful response hides the lock overlay over the chat.
                lock_relative_bg.setVisibility(View.GONE);


                remReceiveMsgList.clear();
                // Rows are built in reverse of the server list's order; unknown message types are
                // skipped with continue, so they are neither built nor added.
                for (int i = bean.getData().getList().size() - 1; i >= 0; i--) {
                    switch (bean.getData().getList().get(i).getMsgType()) {
                        case "TEXT_MSG":
                            mMessgae = getBaseReceiveMessage(MsgType.TEXT);
                            TextMsgBody textMsgBody = new TextMsgBody();

                            textMsgBody.setMessage(bean.getData().getList().get(i).getMsgCnt());
                            mMessgae.setBody(textMsgBody);
                            break;
                        case "EMOTICON_MSG":
                        case "IMAGE_MSG":
                            mMessgae = getBaseReceiveMessage(MsgType.IMAGE);
                            ImageMsgBody imageMsgBody = new ImageMsgBody();
                            imageMsgBody.setThumbUrl(bean.getData().getList().get(i).getMsgCnt());
                            mMessgae.setBody(imageMsgBody);
                            break;
                        case "POLICY_MSG":
                            mMessgae = getBaseReceiveMessage(MsgType.POLICY_MSG);
                            PolicyMsgBody pbody = new PolicyMsgBody();
                            pbody.setCsrcNum(bean.getData().getList().get(i).getCsrcNum());
                            pbody.setMsgCnt(bean.getData().getList().get(i).getMsgCnt());
                            mMessgae.setBody(pbody);
                            break;
                        default:
                            continue;
                    }
                    mMessgae.setUsername(bean.getData().getList().get(i).getNickName());
                    // Appending an empty string turns the value into text, so a null image or id
                    // becomes the word "null" instead of a null reference.
                    mMessgae.setUserimg(bean.getData().getList().get(i).getUserImg() + "");
                    mMessgae.setAddtime(bean.getData().getList().get(i).getAddTime() + "");
                    mMessgae.setSenderId(bean.getData().getList().get(i).getUserId() + "");
                    mMessgae.setUserRole(bean.getData().getList().get(i).getUserRole());
                    mMessgae.setTitle(bean.getData().getList().get(i).getTtitle());
                    remReceiveMsgList.add(mMessgae);
                    getLog(bean.getData().getList().get(i).getMsgCnt());
                    getLog("TTTTTT" + UUDateUtils.stringToDate(bean.getData().getList().get(i).getAddTime()) + "");

                }
                // Inserted at position 0 so the older page sits above everything loaded so far.
                mAdapter.addData(0, remReceiveMsgList);

                // Posted so the refresh spinner is stopped on the UI thread after the current
                // frame.
                mSwipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefresh.setRefreshing(false);
                    }
                });
                // Page 1 jumps to the newest row. Later pages jump to position pagesize - 1, which
                // is 19 for the default size; with a full page that is the newest row of the page
                // just added, keeping the user at the boundary.
                if (current == 1) {
                    mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);

                } else {
                    mRvChat.scrollToPosition(pagesize - 1);

                }

            }
        } catch (Exception ex) {
            Log.e("Exception", "" + ex.toString());
        }

    }


    /**
     * True when the visible extent plus scroll offset reaches the total range. Example: range
     * 2000, extent 800, offset 1200 gives 2000, so the list is at the bottom; a null view counts
     * as not at the bottom.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Token callback for sendImageMessage: with status 0, uploads the local image under the row's
     * uuid as its file name; other statuses start no upload.
     */
    @Override
    public void token(LocalMedia media, String filename, QiNiuTokenBean bean) {
        if (bean.getStatus() == 0) {
            QiniuUploadManager.QiniuUploadFile file = new QiniuUploadManager.QiniuUploadFile(media.getPath(), filename, media.getMimeType(), bean.getData().getToken());
            QiniuUploadManager.getInstance(UIUtils.getActivity()).upload(file, new QiniuUploadManager.OnUploadListener() {
                @Override
                public void onStartUpload() {
                }

                @Override
                public void onUploadProgress(String key, double percent) {
                    Log.e("onUploadProgress", key + " " + percent);
                    // Finds the row whose uuid equals the upload name and stores the percentage,
                    // for example 0.37 becomes 37; index stays 0 if no row matches, so row 0 is
                    // refreshed.
                    int index = 0;
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        Message mess = mAdapter.getData().get(i);
                        if (filename.equals(mess.getUuid())) {
                            mess.setProgress((int) (percent * 100));
                            index = i;
                        }
                    }
                    mAdapter.notifyItemChanged(index);
                }

                @Override
                public void onUploadBlockComplete(String key) {
                }

                @Override
                public void onUploadCompleted() {
                    // Only a completed upload announces the image to the room, using the image URL
                    // from the token response as the content.
                    imgjson = "{'fromUserId':'" + Constant.USERCODE + "'," +
                            "'chatId':'" + roomCode + "'," +
                            "'content':'" + bean.getData().getImgUrl() + "'," +
                            "'fileType':'IMAGE_MSG'," +
                            "'type':'CHATSENDING'}";
                    Log.e("imgjson", imgjson);
                    TaskService._instant.sendMsg(imgjson);

                }

                @Override
                public void onUploadFailed(String key, String error) {
                }

                @Override
                public void onUploadCancel() {

                }


            });
        }
    }

}
