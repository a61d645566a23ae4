package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yb.ballworld.main.R;

/**
 * The live room's chat page: the room's chat list and a text input to send with.
 */
public class LiveChatFragment extends Fragment {

    private static final String ARG_ROOM = "roomId";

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
}
