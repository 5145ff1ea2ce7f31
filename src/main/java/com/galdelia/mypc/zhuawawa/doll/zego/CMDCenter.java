package com.galdelia.mypc.zhuawawa.doll.zego;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galdelia.mypc.zhuawawa.base.utils.AESUtil;
import com.galdelia.mypc.zhuawawa.doll.common.BoardState;
import com.galdelia.mypc.zhuawawa.doll.util.PreferenceUtil;
import com.google.gson.Gson;
import com.zego.zegoliveroom.callback.IZegoCustomCommandCallback;
import com.zego.zegoliveroom.entity.ZegoUser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 作用：娃娃机信令中心
 * Sends the custom commands of the queue / confirm / boarding round to the machine user of the
 * video room and keeps the round's state, seq and session id. The machine's answers come back in
 * PlayActivity.handleRecvCustomCMD.
 * <p>
 * Every command is a JSON envelope {"seq":n,"cmd":c,"session_id":"...","data":{...}}; data always
 * carries "player" {"id","name"} (the ids of PreferenceUtil) and "time_stamp" in ms. A request
 * takes the next seq and the machine answers with the same seq: apply 513 -> 272, confirm board
 * 514 -> 273, cancel apply 515 -> 274, query game info 516 -> 275. Acknowledgements of the
 * machine's own messages reuse that message's seq: game ready 258 -> 518, game result 260 -> 520.
 */
public class CMDCenter {

    private static final String TAG = "CMDCenter";

    public static final int CMD_APPLY = 513;
    public static final int CMD_CONFIRM_BOARD = 514;
    public static final int CMD_CANCEL_APPLY = 515;
    public static final int CMD_QUERY_GAME_INFO = 516;
    public static final int CMD_GRUB = 517;
    public static final int CMD_REPLY_GAME_READY = 518;
    public static final int CMD_CONFIRM_GAME_RESULT = 520;

    /**
     * Boarding time used until the machine's game info says otherwise.
     */
    private static final int DEFAULT_BOARDING_TIME = 30 * 1000;

    /**
     * Placeholder key (32 bytes, AES-256) of the board config; a business server would hold the
     * real one.
     */
    private static final byte[] CONFIG_KEY = "doll-board-config-key-0123456789".getBytes();

    private static CMDCenter sInstance;

    private Context mContext;
    private ZegoUser mUserInfoOfWaWaJi;
    private int mSeq = 0;
    private String mSessionID = "";
    private BoardState mCurrentBoardSate = BoardState.Ended;
    private boolean mConfirmBoard = false;
    private int mUserBoardingTime = DEFAULT_BOARDING_TIME;

    public interface OnCommandSendCallback {
        void onSendFail();
    }

    private CMDCenter(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized CMDCenter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CMDCenter(context);
        }
        return sInstance;
    }

    public void printLog(String msg) {
        Log.i(TAG, msg);
    }

    public void setUserInfoOfWaWaJi(ZegoUser user) {
        mUserInfoOfWaWaJi = user;
    }

    public ZegoUser getUserInfoOfWaWaJi() {
        return mUserInfoOfWaWaJi;
    }

    /**
     * Only the machine user recorded at login may drive the round.
     */
    public boolean isCommandFromAnchor(String userID) {
        return mUserInfoOfWaWaJi != null && !TextUtils.isEmpty(userID) && userID.equals(mUserInfoOfWaWaJi.userID);
    }

    /**
     * Seq of the last request sent; the machine's reply must carry the same one.
     */
    public int getCurrentSeq() {
        return mSeq;
    }

    public String getSessionID() {
        return mSessionID;
    }

    public void setSessionID(String sessionID) {
        mSessionID = sessionID;
    }

    public BoardState getCurrentBoardSate() {
        return mCurrentBoardSate;
    }

    public void setCurrentBoardSate(BoardState state) {
        printLog("[setCurrentBoardSate] " + mCurrentBoardSate + " -> " + state);
        mCurrentBoardSate = state;
    }

    /**
     * True when the last confirmBoard accepted the boarding.
     */
    public boolean isConfirmBoard() {
        return mConfirmBoard;
    }

    public int getUserBoardingTime() {
        return mUserBoardingTime;
    }

    public void setUserBoardingTime(int timeMillis) {
        mUserBoardingTime = timeMillis;
    }

    /**
     * Asks the machine for the head count and the queue (reply 275).
     */
    public void queryGameInfo() {
        sendRequest(CMD_QUERY_GAME_INFO, newData(), null);
    }

    /**
     * Joins the queue (reply 272). isContinue marks a re-apply right after a round, which keeps
     * the session id.
     */
    public void apply(boolean isContinue, OnCommandSendCallback callback) {
        setCurrentBoardSate(BoardState.Applying);
        Map<String, Object> data = newData();
        data.put("continue", isContinue ? 1 : 0);
        sendRequest(CMD_APPLY, data, callback);
    }

    /**
     * Tells the machine that the game-ready message of seq arrived.
     */
    public void replyRecvGameReady(int seq) {
        sendCommand(seq, CMD_REPLY_GAME_READY, newData(), null);
    }

    /**
     * Accepts (confirm true, with the encrypted config) or declines the boarding offered by game
     * ready (reply 273). Accepting moves to ConfirmBoard.
     */
    public void confirmBoard(boolean confirm, String config, long timeMillis, OnCommandSendCallback callback) {
        mConfirmBoard = confirm;
        if (confirm) {
            setCurrentBoardSate(BoardState.ConfirmBoard);
        }
        Map<String, Object> data = newData();
        data.put("confirm", confirm ? 1 : 0);
        data.put("config", config == null ? "" : config);
        data.put("time_stamp", timeMillis);
        sendRequest(CMD_CONFIRM_BOARD, data, callback);
    }

    /**
     * Builds the board config a business server would hand out (room, player, boarding time and
     * time, AES encrypted) and accepts the boarding with it. A failed send drops the round.
     */
    public void getEntrptedConfigSimulation(String roomID) {
        long now = System.currentTimeMillis();
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("room_id", roomID);
        config.put("player", newPlayer());
        config.put("game_time", mUserBoardingTime / 1000);
        config.put("time_stamp", now);

        String encryptedConfig = null;
        try {
            byte[] encrypted = AESUtil.encrypt(new Gson().toJson(config), CONFIG_KEY);
            if (encrypted != null) {
                encryptedConfig = new String(encrypted, "UTF-8").trim();
            }
        } catch (Exception e) {
            printLog("[getEntrptedConfigSimulation] error, encrypt config: " + e.getMessage());
        }

        confirmBoard(true, encryptedConfig, now, new OnCommandSendCallback() {
            @Override
            public void onSendFail() {
                printLog("[getEntrptedConfigSimulation] error, send confirm board fail");
                reinitGame();
            }
        });
    }

    /**
     * Grabs now; the round then waits for its result.
     */
    public void grub() {
        setCurrentBoardSate(BoardState.WaitingGameResult);
        sendRequest(CMD_GRUB, newData(), null);
    }

    /**
     * Acknowledges the game result of seq.
     */
    public void confirmGameResult(int seq, boolean confirm) {
        Map<String, Object> data = newData();
        data.put("confirm", confirm ? 1 : 0);
        sendCommand(seq, CMD_CONFIRM_GAME_RESULT, data, null);
    }

    /**
     * Ends the round and forgets the session.
     */
    public void reinitGame() {
        mSessionID = "";
        reinitGameNoSessionId();
    }

    /**
     * Ends the round but keeps the session id for the re-apply that follows.
     */
    public void reinitGameNoSessionId() {
        mConfirmBoard = false;
        setCurrentBoardSate(BoardState.Ended);
    }

    /**
     * Forgets the round and the machine, for leaving the video room.
     */
    public void reset() {
        reinitGame();
        mUserInfoOfWaWaJi = null;
        mUserBoardingTime = DEFAULT_BOARDING_TIME;
    }

    /**
     * For a closing screen: leaves the queue if this player is in it, then forgets everything.
     */
    public void cancel() {
        if (mCurrentBoardSate == BoardState.Applying || mCurrentBoardSate == BoardState.WaitingBoard) {
            sendRequest(CMD_CANCEL_APPLY, newData(), null);
        }
        reset();
    }

    private Map<String, Object> newPlayer() {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(mContext);
        Map<String, Object> player = new LinkedHashMap<>();
        player.put("id", preferenceUtil.getUserID());
        player.put("name", preferenceUtil.getUserName());
        return player;
    }

    private Map<String, Object> newData() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("player", newPlayer());
        data.put("time_stamp", System.currentTimeMillis());
        return data;
    }

    private void sendRequest(int cmd, Map<String, Object> data, OnCommandSendCallback callback) {
        sendCommand(++mSeq, cmd, data, callback);
    }

    /**
     * Sends to the machine user only. A missing machine, a refused call or a non-zero error code
     * reaches callback.onSendFail.
     */
    private void sendCommand(final int seq, final int cmd, Map<String, Object> data, final OnCommandSendCallback callback) {
        if (mUserInfoOfWaWaJi == null) {
            printLog("[sendCommand] error, No UserInfo Of WaWaJi, cmd: " + cmd);
            if (callback != null) {
                callback.onSendFail();
            }
            return;
        }

        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("seq", seq);
        envelope.put("cmd", cmd);
        envelope.put("session_id", mSessionID == null ? "" : mSessionID);
        envelope.put("data", data);
        String content = new Gson().toJson(envelope);
        printLog("[sendCommand] " + content);

        boolean sent = ZegoApiManager.getInstance(mContext).getZegoLiveRoom().sendCustomCommand(
                new ZegoUser[]{mUserInfoOfWaWaJi}, content, new IZegoCustomCommandCallback() {
                    @Override
                    public void onSendCustomCommand(int errorCode, String roomID) {
                        printLog("[onSendCustomCommand] cmd: " + cmd + ", seq: " + seq + ", errorCode: " + errorCode);
                        if (errorCode != 0 && callback != null) {
                            callback.onSendFail();
                        }
                    }
                });
        if (!sent && callback != null) {
            callback.onSendFail();
        }
    }
}
