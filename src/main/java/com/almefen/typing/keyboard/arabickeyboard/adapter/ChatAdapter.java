/*
 * Feeds a RecyclerView with a list of Conversation messages and puts native ad slots between them.
 * setItems wraps each Conversation in a MessageItem and adds AdItem placeholders at fixed message
 * counts. The value each item returns from getItemCount is used as its view type, and
 * onCreateViewHolder maps that type to a layout and holder. Ad holders pass each loaded ad to a
 * callback that stores it in adCache by position. onBindViewHolder copies the cached ad into the
 * AdItem just before binding it.
 */
package com.almefen.typing.keyboard.arabickeyboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.almefen.typing.keyboard.arabickeyboard.Model.NativeAdListener;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Conversation;
import com.almefen.typing.keyboard.arabickeyboard.holder.AdMobViewHolder;
import com.almefen.typing.keyboard.arabickeyboard.holder.TranslationViewHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NativeAdListener {
    /**
     * Loaded ads keyed by adapter position; the AdMobViewHolder callback fills it and
     * onBindViewHolder reads it.
     */
    private final HashMap<Integer, Object> adCache;
    private String nativeAdId;
    /**
     * Rows in adapter order, with message and ad items mixed, so its size and indexes are the
     * adapter's positions.
     */
    private ArrayList<BaseAdapter> items;

    public ChatAdapter(String nativeAdId) {
        this.nativeAdId = nativeAdId;
        this.items = new ArrayList<>();
        this.adCache = new HashMap<>();
    }

    public static final HashMap getAdCache(ChatAdapter adapter) {
        return adapter.adCache;
    }

    @Override
    public void onAdRemoved(int i) {
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd, int i) {
    }

    @Override 
    public int getItemCount() {
        return this.items.size();
    }

    @Override 
    public int getItemViewType(int i) {
        // An item's getItemCount is its view type: 1 or 2 for a message and 3 or 4 for an ad,
        // chosen by isMe.
        return this.items.get(i).getItemCount();
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BaseAdapter item = this.items.get(i);
        // A position with no cached ad yet makes get return null, so the AdItem is bound with a
        // null ad.
        if (item instanceof AdItem) {
            ((AdItem) item).setAd(this.adCache.get(i));
        }
        item.bindViewHolder(holder, i);
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Type 2 (a message whose isMe is false) and type 1, which reaches the else branch, both
        // get a TranslationViewHolder but with different layouts; types 3 and 4 share the ad
        // layout.
        if (i == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558535, parent, false);
            return new TranslationViewHolder(view);
        } else if (i == 3 || i == 4) {
            View adView = LayoutInflater.from(parent.getContext()).inflate(2131558526, parent, false);
            // keeps each loaded ad by its position so it can be rebound later
            kotlin.jvm.functions.Function2<Object, Integer, kotlin.Unit> adLoadedCallback = (ad, position) -> {
                getAdCache(this).put(position, ad);
                return kotlin.Unit.INSTANCE;
            };
            return new AdMobViewHolder(adView, this.nativeAdId, adLoadedCallback);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558531, parent, false);
            return new TranslationViewHolder(view);
        }
    }

    public final void setItems(ArrayList<Conversation> list) {
        // The rows are rebuilt from scratch on each call; a null list leaves them empty and still
        // notifies the view.
        this.items.clear();
        if (list != null) {
            int i = 0;
            for (Conversation chatTable : list) {
                int next = i + 1;
                // an ad slot goes before the third message and then before every fourth one
                if (i == 2) {
                    this.items.add(new AdItem(null, chatTable.isMe()));
                } else if (i > 4) {
                    // For eight messages the rows come out as m0, m1, ad, m2, m3, m4, m5, ad, m6,
                    // m7: i=2 adds the first ad, i=6 gives offset 4 and adds the next, and i=10
                    // would add a third.
                    int offset = i - 2;
                    if (offset % 4 == 0) {
                        this.items.add(new AdItem(null, chatTable.isMe()));
                    }
                }
                this.items.add(new MessageItem(chatTable));
                i = next;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The name the chat screen calls setItems by.
     */
    public final void updateList(ArrayList<Conversation> list) {
        setItems(list);
    }

    public static final class MessageItem extends BaseAdapter {
        private Conversation chatTable;

        public MessageItem(Conversation chatTable) {
            this.chatTable = chatTable;
        }

        /**
         * Returns 1 when isMe is true and 2 otherwise, and this value becomes the row's view type.
         */
        @Override
        public int getItemCount() {
            boolean isMe = this.chatTable.isMe();
            if (isMe) {
                return 1;
            }
            if (isMe) {
                throw new NoWhenBranchMatchedException();
            }
            return 2;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ((TranslationViewHolder) holder).bind(this.chatTable, i);
        }
    }

    public static final class AdItem extends BaseAdapter {
        private Object ad;
        /**
         * Copied from the message that follows the ad slot, and picks ad view type 3 or 4.
         */
        private boolean isMe;

        public AdItem(Object ad, boolean isMe) {
            this.ad = ad;
            this.isMe = isMe;
        }

        public final void setAd(Object ad) {
            this.ad = ad;
        }

        @Override
        public int getItemCount() {
            return this.isMe ? 3 : 4;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ((AdMobViewHolder) holder).bindAd(this.ad, i);
        }
    }
}
