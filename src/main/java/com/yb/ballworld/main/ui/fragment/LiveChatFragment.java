/*
 * Runs one room's chat over RyImClient and RyMessageReceive. onViewCreated wires the chat list,
 * the ticker, the input and the emoji panel, then joinChat registers the receiver for the room,
 * connects when needed and joins. Incoming messages and the user's own go through show, which
 * appends them to the message list and the ticker. send tracks the status of each of the user's
 * messages and redraws both lists. onDestroyView unregisters the receiver, quits the room when no
 * other chat of it remains, and nulls the adapters so late callbacks are dropped.
 */
package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.ChatRoomCallback;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.LoginCallback;
import com.belnevio.sports.MessageReceiveCallback;
import com.belnevio.sports.MessageSendCallback;
import com.belnevio.sports.UserManager;
import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.live.ChatMsgBody;
import com.yb.ballworld.baselib.widget.chat.LandscapeEmojiLayout;
import com.yb.ballworld.common.im.ry.RyImClient;
import com.yb.ballworld.common.im.ry.RyMessageReceive;
import com.yb.ballworld.main.R;
import com.yb.ballworld.score.ui.detail.adapter.chat.LiveChatAdapterFormarquee;
import com.yb.ballworld.score.ui.detail.adapter.chat.LiveChatHolder;

import java.util.LinkedList;

/**
 * The live room's chat page: joins the room's chat over the IM and shows its messages in the chat
 * list and the ticker above it; sends text typed (emoji from the panel, an @mention of a message
 * long-pressed), with retry on failure. Join results show in the ticker as system lines.
 */
public class LiveChatFragment extends Fragment {

    private static final String ARG_ROOM = "roomId";
    /**
     * One Gson serves every send; each message body goes out as its JSON text.
     */
    private static final Gson GSON = new Gson();

    /**
     * The chat list's rows: LiveChatHolder is built over this list, and show appends here before
     * notifying it.
     */
    private final LinkedList<ChatMsgBody> messages = new LinkedList<>();
    private LiveChatHolder chatAdapter;
    private LiveChatAdapterFormarquee tickerAdapter;
    private RecyclerView chatList;
    private EditText input;
    private String roomId;
    /** The message whose sender the next message @-mentions. */
    private ChatMsgBody mention;
    /**
     * Kept as a single object, so removeCallback in onDestroyView gets the same instance that
     * setCallback registered.
     */
    private final MessageReceiveCallback receiver = this::show;

    public static LiveChatFragment newInstance(String roomId) {
        LiveChatFragment fragment = new LiveChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROOM, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_chat_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        roomId = requireArguments().getString(ARG_ROOM);
        chatList = view.findViewById(R.id.live_chat_list);
        chatList.setLayoutManager(new LinearLayoutManager(requireContext()));
        chatAdapter = new LiveChatHolder(messages, requireActivity(), roomId);
        // A failed row's retry sends the same body object again, so its status on that row is
        // updated in place.
        chatAdapter.setMsgOnRetryListener(this::send);
        chatAdapter.setLongChatClickListener((item, type, position) -> mention(item));
        chatList.setAdapter(chatAdapter);
        RecyclerView ticker = view.findViewById(R.id.live_chat_ticker);
        ticker.setLayoutManager(new LinearLayoutManager(requireContext()));
        tickerAdapter = new LiveChatAdapterFormarquee(requireContext(), roomId, null);
        tickerAdapter.setChatClickListener((item, type, position) -> {
            // In the ticker, a click of type 2 resends the message and type 4 opens its link in
            // the browser; other types are ignored.
            if (type == 2) {
                send(item);
            } else if (type == 4) {
                DeviceUtils.openInBrowser(item.getLink());
            }
        });
        ticker.setAdapter(tickerAdapter);
        input = view.findViewById(R.id.live_chat_input);
        view.findViewById(R.id.live_chat_send).setOnClickListener(v -> sendText());
        LandscapeEmojiLayout emojiPanel = view.findViewById(R.id.live_chat_emoji_panel);
        view.findViewById(R.id.live_chat_emoji).setOnClickListener(v ->
                emojiPanel.setVisibility(emojiPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // getSelectionStart is -1 when the field has no cursor; clamping it to 0 inserts at the
        // start instead of failing.
        emojiPanel.setOnEmojiClickListener(emoji -> input.getText().insert(Math.max(0, input.getSelectionStart()), emoji));
        emojiPanel.setOnEmojiDeleteClickListener(v -> {
            int end = input.getSelectionStart();
            Editable text = input.getText();
            if (end > 0) {
                // Deletes one code point and not one char, so an emoji made of a surrogate pair
                // goes in one step: with the cursor at 5 behind a two-char emoji at 3 and 4,
                // charCount is 2 and delete(3, 5) removes both halves.
                text.delete(end - Character.charCount(Character.codePointBefore(text, end)), end);
            }
        });
        joinChat();
    }

    private void joinChat() {
        RyImClient im = RyImClient.getInstance();
        im.init(requireContext());
        RyMessageReceive.getInstance().init(UserManager.getUserId(), requireContext());
        // a chat of a room another open chat is in takes no history: that chat has it already
        int history = RyMessageReceive.getInstance().setCallback(roomId, receiver) ? -1 : 0;
        // When already connected the room is joined at once; otherwise the join waits for the
        // login callback and uses the same history count.
        if (im.isConnected()) {
            joinRoom(history);
            return;
        }
        String uid = String.valueOf(UserManager.getUserId());
        // The user id serves as both connect arguments; a failed login is only reported as a
        // system line in the ticker, with no retry.
        im.connect(uid, uid, new LoginCallback() {
            @Override
            public void onSuccess(String userId, String token) {
                joinRoom(history);
            }

            @Override
            public void onFail(int code) {
                systemLine(getString(R.string.live_chat_join_failed, code));
            }
        });
    }

    /** Joins the room asking for the count of recent messages: 0 the IM service's default, -1 none. */
    private void joinRoom(int history) {
        RyImClient.getInstance().joinChatRoom(roomId, history, new ChatRoomCallback() {
            @Override
            public void onSuccess() {
                systemLine(getString(R.string.live_chat_joined));
            }

            @Override
            public void onFail(int code) {
                systemLine(getString(R.string.live_chat_join_failed, code));
            }
        });
    }

    private void systemLine(String text) {
        // Null after onDestroyView, so join results that come back once the view is gone are
        // dropped.
        if (tickerAdapter == null) {
            return;
        }
        ChatMsgBody line = new ChatMsgBody();
        // Type -1 marks a line made here, not a message from the room.
        line.setMsgType(-1);
        line.setContent(text);
        tickerAdapter.addData(line);
    }

    /** A message of the room: at the end of the list and the ticker. */
    private void show(ChatMsgBody body) {
        if (chatAdapter == null) {
            return;
        }
        // The list is appended before the insert notice, so position size - 1 is the new row: with
        // 4 messages already shown, the new one is row 4.
        messages.add(body);
        chatAdapter.notifyItemInserted(messages.size() - 1);
        chatList.scrollToPosition(messages.size() - 1);
        tickerAdapter.addData(body);
    }

    private void mention(ChatMsgBody item) {
        mention = item;
        // Replaces whatever was typed with the mention and puts the cursor after it.
        input.setText("@" + item.getNickName() + " ");
        input.setSelection(input.length());
    }

    private void sendText() {
        String text = input.getText().toString().trim();
        UserInfo user = UserManager.getUserInfo();
        if (text.isEmpty()) {
            return;
        }
        if (!UserManager.isLogin()) {
            Toast.makeText(requireContext(), R.string.live_chat_sign_in, Toast.LENGTH_SHORT).show();
            return;
        }
        ChatMsgBody body = new ChatMsgBody();
        body.setUserId(String.valueOf(user.getUid()));
        body.setNickName(user.getNickName());
        body.setContent(text);
        // The link is kept only if the sent text still contains the @name, so a user who erased
        // the mention sends a plain message; the mention is cleared either way.
        if (mention != null && text.contains("@" + mention.getNickName())) {
            body.setLinkUserId(mention.getUserId());
            body.setLinkNickName(mention.getNickName());
        }
        mention = null;
        input.setText("");
        // Shown before it is sent, so the row appears at once in the sending state and send later
        // marks it sent or failed.
        show(body);
        send(body);
    }

    /** Sends (or sends again) one of the user's messages; its row shows sending, sent or failed. */
    private void send(ChatMsgBody body) {
        // Status 0 is sending, 1 sent and 2 failed; each change redraws both adapters, since the
        // message may sit in the list and the ticker.
        body.setStatus(0);
        refresh();
        RyImClient.getInstance().sendTextMessage(roomId, GSON.toJson(body), new MessageSendCallback() {
            @Override
            public void onSuccess(int messageId, String senderUserId, String uId, long sentTime) {
                body.setStatus(1);
                refresh();
            }

            @Override
            public void onFail(int code) {
                body.setStatus(2);
                refresh();
            }
        });
    }

    private void refresh() {
        // Both adapters are nulled together in onDestroyView, so checking one covers both; send
        // results arriving after that only change the body.
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
            tickerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a room opened over the same room shares its membership: the last chat of a room quits it
        if (RyMessageReceive.getInstance().removeCallback(receiver)) {
            RyImClient.getInstance().quitChatRoom(roomId, null);
        }
        // Nulled after the receiver is removed, so messages, join results and send results that
        // still arrive find no adapter and are dropped.
        chatAdapter = null;
        tickerAdapter = null;
    }
}
