/*
 * Hosts a voice assistant screen: the user holds a record button, speech is recognised with the
 * iFlytek SpeechRecognizer, and the recognised text is posted as a keyword search whose answer is
 * added to a chat list and read aloud through SpeechManager. The button reports its states as
 * VoiceListenStata events on EventBus. getVoiceListenStata turns each state into prompt changes
 * and starts, stops or cancels the recognizer, so initRecognizer must have run first. While the
 * screen is open, a Timer posts messages to TipHandler every three seconds to swap five sample
 * phrases. Recognised words collect in resultBuilder, which is cleared on resume, on each new
 * listening session and on reset states.
 */
package cn.fenrator.dcb.activity.baseService;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BaseActivity;
import cn.fenrator.dcb.adapter.baseservice.SmartChatAdapter;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.event.VoiceListenStata;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.ClickFilter;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.NetworkUtils3;
import cn.fenrator.dcb.common.utils.PermissionChecker2;
import cn.fenrator.dcb.common.utils.SpeechManager;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.common.views.AudioRecorderButton;
import cn.fenrator.dcb.common.views.VoiceLineView;
import cn.fenrator.dcb.common.vo.RecognizerData;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.chat.SmartChatBean;
import cn.fenrator.dcb.ui.view.HTextView;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.dcb.utils.commonlity.HTextViewType;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/dcb/messageHelper")
public class VoiceSearchActivity extends BaseActivity implements Runnable, SmartChatAdapter.OnSmartChatClickListener {
    /**
     * Filled from the launching intent's "sceneId" extra by the generated injector when it runs.
     * When it is empty, sendSearch sends a fixed scene id instead.
     */
    @Autowired
    public String sceneId;
    /*
        * 提示标题
        */
    HTextView tip1View, tip2View, tip3View, tip4View, tip5View, resultText;
    private TextView netErrorView;
    private SpeechRecognizer recognizer;
    /**
     * Shared index into all five phrase lists. rotateTips advances it and wraps it to 0 after 1,
     * so every list must hold at least two entries.
     */
    private int tipIndex = 0;
    AudioRecorderButton recordButton;
    TextView cancelText;
    LinearLayout tipZone;
    TextView tipText;
    VoiceLineView voiceLine;
    ImageView micButton;
    ImageView assistantImage;
    /**
     * Holds the words recognised in the current session. It is cleared before each new listen so
     * text from an earlier utterance is not sent again.
     */
    private StringBuilder resultBuilder = new StringBuilder();
    private String engineName = "SpeechIflytek";
    private RecognizerListener recognizerListener;
    private SoundPool soundPool;
    private int soundId;
    private int streamId;
    /**
     * Loop flag for run(). onDestroy clears it, so the background thread ends after its current
     * 100 ms sleep.
     */
    private boolean running = true;

    Timer tipTimer = new Timer();
    /**
     * Created during construction on the main thread, so it is bound to the main looper. It
     * receives message 0 from run() about ten times a second.
     */
    private Handler loopHandler = new Handler();

    RecyclerView resultList;
    private SmartChatAdapter chatAdapter;

    private ArrayList<String> firstTips, secondTips, thirdTips, fourthTips, fifthTips;

    /**
     * Decides whether the "normal" state may restore the idle prompt. The listening and finish
     * states clear it, and CancelFinish sets it again.
     */
    private boolean showHint = true;
    /**
     * Set when a volume callback reports a level above 8 during a session. The finish state reads
     * it to choose the "move closer" hint, then resets it.
     */
    private boolean loudSpeech = false;

    /**
     * Created in onCreate on the main thread and handles two message kinds. what 1 comes from
     * tipTask and rotates the phrases. what 2 comes from the recognizer volume callback and sets
     * the waveform to arg1 times 6, so level 5 gives 30.
     */
    @SuppressLint("HandlerLeak")
    public class TipHandler extends Handler {
        /**
         * Shows entry tipIndex of each list, then steps the index. With index 1 it shows the
         * second phrases and wraps to 0, so the five lines alternate between two sets on every
         * tick.
         */
        void rotateTips() {
            tip1View.animateText(firstTips.get(tipIndex));
            tip2View.animateText(secondTips.get(tipIndex));
            tip3View.animateText(thirdTips.get(tipIndex));
            tip4View.animateText(fourthTips.get(tipIndex));
            tip5View.animateText(fifthTips.get(tipIndex));
            tipIndex++;
            if (tipIndex >= 2) tipIndex = 0;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    rotateTips();
                    break;
                case 2:
                    voiceLine.setVolume(msg.arg1 * 6);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Runs on the Timer's own thread, so it only posts a message and TipHandler changes the views
     * on the main thread. uiHandler is assigned in onCreate before initData schedules this task,
     * so it is already set at the first run.
     */
    TimerTask tipTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            uiHandler.sendMessage(message);
        }
    };
    Handler uiHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_search);
        setPageName("dcb://messageHelper");
        setPageTitle("多多语音助手页面");
        // Must exist before initData starts the timer and the recognizer, since both post to it.
        uiHandler = new TipHandler();
        findView();
        OnClick(R.id.activity_voice_record, R.id.activity_voice_back, R.id.activity_voice_question);
        setTipsVisible(true);
        // Below Android M there is no runtime prompt. The screen closes only when no flag is
        // stored and the checker reports no record permission. Otherwise the flag is stored, and
        // because of the short-circuit a stored flag skips the checker on later visits.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (TextUtils.isEmpty(DataMap.get("isAudioPermission").getValue()) && !PermissionChecker2.hasRecordAudioPermission(this)) {
                Toast.makeText(this, "此服务需开启录音权限才能使用", Toast.LENGTH_SHORT).show();
                finish();
            } else
                DataMap.put("isAudioPermission", "hasAudioPermission");
        }
        //申请麦克风权限
        request(Manifest.permission.RECORD_AUDIO);
        // Must follow findView, because it configures the bound views, starts the tip timer and
        // starts the background loop thread.
        initData();

        // Connects the record button's permission callback to requestAudioPermission.
        setListener();
        // Registration lets getVoiceListenStata receive the record button's state events on the
        // main thread.
        EventBus.getDefault().register(this);

        // Initialised before any search reply calls speak.
        SpeechManager.getInstance().init(this);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        // The pool plays only the single tip sound loaded below. SoundPool loads asynchronously,
        // so a play issued before loading finishes is silent.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(60)
                .setAudioAttributes(audioAttributes)
                .build();

        // Load the sound
        soundId = soundPool.load(this, R.raw.voice_search_tip, 1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
        }
        // soundId is no longer playable once the pool is released.
        if (soundPool != null) soundPool.release();

        // Stops the loop thread and the tip timer so neither keeps posting messages after the
        // activity is gone.
        running = false;
        if (tipTimer != null) {
            tipTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When offline, shows the network error line in place of the tips area. Either way, it
        // then resets the idle prompt, clears partial text and stops any recognition left running
        // from before the pause.
        if (!NetworkUtils3.isNetworkConnected(this)) {
            netErrorView.setVisibility(View.VISIBLE);
            tipZone.setVisibility(View.GONE);
        } else {
            netErrorView.setVisibility(View.GONE);
            tipZone.setVisibility(View.VISIBLE);
        }
        resultText.animateText("您可以这样说");
        tipText.setText("长按说话");
        cancelText.setVisibility(View.GONE);
        micButton.setVisibility(View.VISIBLE);
        voiceLine.setVisibility(View.GONE);
        resultBuilder.delete(0, resultBuilder.length());

        if (recognizer != null)
            recognizer.stopListening();

    }

    @Override
    public void onViewClicked(View v) {
        // Taps that ClickFilter treats as too close together are ignored.
        if (ClickFilter.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.activity_voice_record:
                //播放声音
                try {
                    // Any exception from stop is printed and swallowed, so the play call below
                    // still runs.
                    soundPool.stop(streamId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Left and right volume 1, priority 1, loop 0 (play once) and rate 1.0 (normal
                // speed).
                streamId = soundPool.play(soundId, 1, 1, 1, 0, 1.0f);
                break;
            case R.id.activity_voice_back:
                finish();
                break;
            case R.id.activity_voice_question:
                UrlUtils2.openUrl(this, "dcb://voiceTip");
                break;
        }
    }

    @Override
    public void run() {
        while (running) {
            loopHandler.sendEmptyMessage(0);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setListener() {
        recordButton.setApplyPermissionsListener(new AudioRecorderButton.ApplyPermissionsListener() {
            @Override
            public void apply() {
                requestAudioPermission();
            }
        });
    }

    /**
     * Uses the same pre-M check as onCreate but returns after the toast instead of closing the
     * screen. On M and later it always goes straight to the runtime request.
     */
    private void requestAudioPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (TextUtils.isEmpty(DataMap.get("isAudioPermission").getValue()) && !PermissionChecker2.hasRecordAudioPermission(this)) {
                Toast.makeText(this, "此服务需开启录音权限才能使用", Toast.LENGTH_SHORT).show();
                return;
            } else
                DataMap.put("isAudioPermission", "hasAudioPermission");
        }
        request(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 提示显示情况
     */
    private void setTipsVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hidden tips take no layout space.
        if (visible) {
            tip1View.setVisibility(View.VISIBLE);
            tip2View.setVisibility(View.VISIBLE);
            tip3View.setVisibility(View.VISIBLE);
            tip4View.setVisibility(View.VISIBLE);
            tip5View.setVisibility(View.VISIBLE);
        } else {
            tip1View.setVisibility(View.GONE);
            tip2View.setVisibility(View.GONE);
            tip3View.setVisibility(View.GONE);
            tip4View.setVisibility(View.GONE);
            tip5View.setVisibility(View.GONE);
        }
    }

    /**
     * backView and questionView are looked up only as locals. Their taps arrive through the ids
     * passed to OnClick in onCreate.
     */
    private void findView() {
        resultText = findViewById(R.id.activity_voice_speack_result);
        tip1View = findViewById(R.id.activity_voice_tip1);
        tip2View = findViewById(R.id.activity_voice_tip2);
        tip3View = findViewById(R.id.activity_voice_tip3);
        tip4View = findViewById(R.id.activity_voice_tip4);
        tip5View = findViewById(R.id.activity_voice_tip5);
        recordButton = findViewById(R.id.activity_voice_record);
        ImageView backView = findViewById(R.id.activity_voice_back);
        ImageView questionView = findViewById(R.id.activity_voice_question);
        cancelText = findViewById(R.id.activity_voice_cancle);
        tipZone = findViewById(R.id.activity_voice_tip_zone);
        tipText = findViewById(R.id.activity_voice_tip);
        voiceLine = findViewById(R.id.activity_voice_line);
        micButton = findViewById(R.id.activity_voice_btn);
        assistantImage = findViewById(R.id.activity_voice_duomei_img);
        resultList = findViewById(R.id.activity_voice_result);
        netErrorView = findViewById(R.id.activity_voice_net_error);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (resultCode == RESULT_OK)
                Toast.makeText(this, "此服务需开启拨打电话权限才能使用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initData() {
        tip1View.setAnimateType(HTextViewType.SCALE);
        resultText.setAnimateType(HTextViewType.SCALE);
        // First run after 1 s, then every 3 s.
        tipTimer.schedule(tipTask, 1000, 3000);
        resultText.animateText("您可以这样说");
        new Thread(this).start();
        firstTips = new ArrayList<>();
        secondTips = new ArrayList<>();
        thirdTips = new ArrayList<>();
        fourthTips = new ArrayList<>();
        fifthTips = new ArrayList<>();
        // Each list gets exactly two phrases, which matches the wrap to 0 in rotateTips.
        firstTips.add("我要缴水费");
        firstTips.add("代开发票");
        secondTips.add("我要充话费");
        secondTips.add("手机充值");
        thirdTips.add("我要摇号");
        thirdTips.add("打开电视费");

        fourthTips.add("公积金查询");
        fourthTips.add("我要缴燃气费");

        fifthTips.add("违章查询");
        fifthTips.add("打开电费");

        initRecognizer();
        // The adapter reports taps back to onMoreClick and onJumpClick through setListener.
        // chatAdapter must exist before any recognition result reaches sendSearch.
        chatAdapter = new SmartChatAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        chatAdapter.setListener(this);
        resultList.setLayoutManager(linearLayoutManager);
        resultList.setAdapter(chatAdapter);
    }


    @Override
    public void onMoreClick(View v, String url) {
        if (url.contains("moreApps"))
            url = "dcb://moreServicesPage";
        UrlUtils2.openUrl(this, url);
    }

    @Override
    public void onJumpClick(View v, JumpServiceBean bean) {
        onServiceItemClick(bean);
    }

    /**
     * Keywords whose request has not finished yet. A key is added before posting and removed in
     * complete(), so the same text cannot be in flight twice, but different texts may overlap.
     */
    private HashMap<String, Boolean> pendingKeywords = new HashMap<>();

    /**
     * Adds the user's text to the chat as a type 2 message, then posts the keyword with a sceneId.
     * A missing reply, or a reply with no services, becomes a type 4 text message. Otherwise the
     * reply itself is added as type 3. In every case the shown text is also spoken.
     */
    private void sendSearch(final String keyword) {
        if (pendingKeywords.containsKey(keyword))
            return;
        pendingKeywords.put(keyword, true);
        setTipsVisible(false);
        resultText.animateText("识别中...");
        resultList.setVisibility(View.VISIBLE);
        SmartChatBean smartChatBean = new SmartChatBean();
        smartChatBean.setShowType(2);
        smartChatBean.setMsg(keyword);
        chatAdapter.addMessage(smartChatBean);
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        if (!TextUtils.isEmpty(sceneId))
            map.put("sceneId", sceneId);
        else
            map.put("sceneId", "b1616dfac0904cdab54b3ef538746903");
        post(ApiServiceFactory.createServiceOther(MainApi.class, "appConfig").duoGirl(JsonUtils.toJsonRequestBody(map)), new ApiCallback<SmartChatBean>() {
            @Override
            public void onSuccess(SmartChatBean data) {
                // Clears the "recognising" status before the answer is added.
                resultText.animateText("");
                if (data == null) {
                    final SmartChatBean smartChatBean = new SmartChatBean();
                    smartChatBean.setShowType(4);
                    smartChatBean.setMsg("小主人您好，我们正在不断改进我们的服务哦");
                    chatAdapter.addMessage(smartChatBean);
                    SpeechManager.getInstance().speak(smartChatBean.getMsg());
                } else {
                    // A service count of 0 or less means a plain answer: only its readText is
                    // shown and spoken.
                    if (data.getServiceCount() <= 0) {
                        final SmartChatBean smartChatBean = new SmartChatBean();
                        smartChatBean.setShowType(4);
                        smartChatBean.setMsg(data.getReadText());
                        chatAdapter.addMessage(smartChatBean);
                        SpeechManager.getInstance().speak(smartChatBean.getMsg());
                    } else {
                        LogUtil.logMessage("chat:" + data);
                        resultList.setVisibility(View.VISIBLE);
                        // The whole response object is added, so its service entries stay with the
                        // message the adapter shows.
                        data.setShowType(3);
                        data.setMsg(data.getReadText());
                        chatAdapter.addMessage(data);
                        SpeechManager.getInstance().speak(data.getMsg());
                    }
                }
            }

            @Override
            public void complete() {
                // Frees the keyword so the same text can be searched again once this request ends.
                pendingKeywords.remove(keyword);
            }
        });
    }


    /**
     * Creates the recognizer with a callback that logs its init code. If creation returns null,
     * the user is told and recognizerListener stays null.
     */
    private void initRecognizer() {
        resultBuilder.delete(0, resultBuilder.length());
        recognizer = SpeechRecognizer.createRecognizer(this, code -> logInitCode(code));
        if (recognizer == null) {
            Toast.makeText(this, "多妹今天不在家，请稍后再来~", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dictation settings for Mandarin Chinese. Every value is passed as a string.
        recognizer.setParameter("domain", "iat");
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");
        recognizer.setParameter("category", "read_syllable");
        recognizer.setParameter("volume", "80");
        recognizer.setParameter("asr_ptt", "0");
        recognizer.setParameter("ivw_net_mode", "0");
        recognizer.setParameter("vad_enable", "1");
        recognizerListener = new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] bytes) {
                voiceLine.setVolume(volume * 2);
                Message message = new Message();
                message.what = 2;
                message.arg1 = volume;
                uiHandler.sendMessage(message);
                if (volume > 8)
                    loudSpeech = true;
            }

            @Override
            public void onBeginOfSpeech() {

            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                String text = recognizerResult.getResultString();
                System.out.println(text);
                // Gson maps the JSON into ws entries, each holding cw candidates. Each candidate's
                // w text is appended in order.
                RecognizerData data = new Gson().fromJson(text, RecognizerData.class);
                if (data != null) {
                    List<RecognizerData.WsBean> ws = data.getWs();
                    if (ws != null) {
                        for (RecognizerData.WsBean item : ws) {
                            List<RecognizerData.WsBean.CwBean> cw = item.getCw();
                            for (RecognizerData.WsBean.CwBean cwBean : cw) {
                                resultBuilder.append(cwBean.getW());
                            }
                        }
                    }
                }
                if (isLast && !resultBuilder.toString().equals(""))
                    sendSearch(resultBuilder.toString());
            }

            @Override
            public void onError(SpeechError speechError) {
                // Only the error code is printed; the UI is not changed.
                System.out.println(speechError.getErrorCode());
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {

            }
        };
    }

    private void logInitCode(int code) {
        String outText = "SpeechRecognizer init() code = " + code;
        // Prints a message only when the init code is not SUCCESS.
        if (code != ErrorCode.SUCCESS) {
            System.out.println("初始化失败，错误码：" + code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVoiceListenStata(VoiceListenStata event) {
        // 10 dp converted to pixels, used as padding around the assistant image while listening.
        int micPadding = DensityUtils2.dp2px(10.0F);
        assistantImage.setPadding(0, 0, 0, 0);

        if (!NetworkUtils3.isNetworkConnected(this)) {
            netErrorView.setVisibility(View.VISIBLE);
            tipZone.setVisibility(View.GONE);
        } else {
            netErrorView.setVisibility(View.GONE);
            tipZone.setVisibility(View.VISIBLE);
        }

        switch (event.getVoiceListenStata()) {
            // Restores the idle prompt only while showHint is true, but always clears collected
            // text and stops listening.
            case "normal":
                if (showHint) {
                    resultText.animateText("您可以这样说");
                    tipText.setText("长按说话");
                    cancelText.setVisibility(View.GONE);
                    micButton.setVisibility(View.VISIBLE);
                    voiceLine.setVisibility(View.GONE);
                }
                resultBuilder.delete(0, resultBuilder.length());
                recognizer.stopListening();
                break;
            // stopListening ends recording but still lets final results reach onResult, which then
            // searches them. A session that never went above level 8 also shows the "move closer"
            // hint.
            case "finish":
                assistantImage.setPadding(0, 0, 0, 0);
                resultText.animateText("");
                if (!loudSpeech) {
                    resultText.animateText("您可以贴近手机");
                    tipText.setText("长按说话");
                    cancelText.setVisibility(View.GONE);
                    micButton.setVisibility(View.VISIBLE);
                    voiceLine.setVisibility(View.GONE);
                    showHint = false;
                } else {
                    tipText.setText("长按说话");
                    micButton.setVisibility(View.VISIBLE);
                    voiceLine.setVisibility(View.GONE);
                    showHint = false;
                }
                loudSpeech = false;
                recognizer.stopListening();
                break;
            // cancel before startListening drops any session still running, so only this recording
            // can produce results.
            case "listening":
                assistantImage.setPadding(micPadding, micPadding, micPadding, micPadding);
                resultText.animateText("正在倾听中...");
                tipText.setText("松开完成");
                tipText.setVisibility(View.VISIBLE);
                micButton.setVisibility(View.GONE);
                voiceLine.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.GONE);
                showHint = false;
                resultBuilder.delete(0, resultBuilder.length());
                recognizer.cancel();
                recognizer.startListening(recognizerListener);
                break;
            // Shows the cancel hint while recording continues. The recognizer is not touched here.
            case "wantCancel":
                assistantImage.setPadding(micPadding, micPadding, micPadding, micPadding);
                resultText.animateText("正在倾听中...");
                tipText.setText("");
                cancelText.setVisibility(View.VISIBLE);
                micButton.setVisibility(View.GONE);
                voiceLine.setVisibility(View.VISIBLE);
                break;
            // cancel discards the session, so no result reaches onResult. showHint is set back so
            // the next normal state restores the idle prompt.
            case "CancelFinish":
                assistantImage.setPadding(0, 0, 0, 0);
                cancelText.setVisibility(View.GONE);
                showHint = true;
                recognizer.cancel();
                break;
            case "tooShort":
                // Resets to the idle prompt even when showHint is false, then clears text and
                // stops listening.
                resultText.animateText("您可以这样说");
                tipText.setText("长按说话");
                cancelText.setVisibility(View.GONE);
                micButton.setVisibility(View.VISIBLE);
                voiceLine.setVisibility(View.GONE);
                resultBuilder.delete(0, resultBuilder.length());
                recognizer.stopListening();
                break;
        }
    }

}
