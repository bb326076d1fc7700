/*
 * Shows one translated Conversation in a chat row: the output text, the time, and a highlight when
 * isChecked is true. The speaker button asks the hosting ChatActivity's viewModel to speak the
 * translation in lanToSpeak for this chatId. If the context is not a ChatActivity, the cast
 * throws, and the error is caught and printed. A long press is consumed, and a plain click does
 * nothing.
 */
package com.almefen.typing.keyboard.arabickeyboard.holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Conversation
import com.almefen.typing.keyboard.arabickeyboard.view.activity.ChatActivity

class TranslationViewHolder(private val view: View) :
    RecyclerView.ViewHolder(view) {

    fun bind(conversation: Conversation, position: Int) {
        view.findViewById<TextView>(R.id.tv_translated_text).text = conversation.outputStr
        view.findViewById<TextView>(R.id.tv_time).text = conversation.dateTime
        // Both states are set on every bind, so a recycled row never keeps a previous highlight.
        view.setBackgroundColor(if (conversation.isChecked) ContextCompat.getColor(view.context, R.color.light_blue_30) else Color.TRANSPARENT)
        view.findViewById<ImageView>(R.id.ib_speaker).setOnClickListener{
            // chatId is appended to an empty string to pass it as text.
            try {
                (itemView.context as ChatActivity).viewModel.speakTranslation(conversation.lanToSpeak,conversation.chatId + "")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        // Returning true marks the long press as handled, so the view does no further long-click
        // handling.
        view.setOnLongClickListener{
            true
        }
        // The listener is empty, but setting it still makes the row clickable.
        view.setOnClickListener {
        }
    }
}
