/*
 * Feeds a RecyclerView that shows a pre-chat form. setItems wraps the caller's fields with a fixed
 * TITLE row first and a BUTTON row last, and each row's FormItem type decides both its view type
 * and its spacing through SpacingProvider. View holders are built per type with the current theme,
 * and bound with the shared listener. Targeted updates for the department picker and GDPR checkbox
 * go through notifyItemChanged with a Payload, which the payload overload of onBindViewHolder
 * applies without a full rebind.
 */
package com.synevik.library

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.core.options.theme.HCTheme

class PreChatFormAdapter(
    private val context: Context,
    private val listener: SyneVikAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpacingProvider {

    private val items = mutableListOf<FormItem>()
    /**
     * Default theme until setTheme is called; holders receive the theme only when they are
     * created.
     */
    private var theme: HCTheme = HCTheme.Builder(HCTheme.Type.DEFAULT).build()

    /**
     * The when has no else branch, so a new ItemType must be given a value here; e.g. BUTTON asks
     * dpToPx for 18, every other type for 10.
     */
    override fun getTopOffset(position: Int): Int {
        val itemType = items[position].type
        val topOffset = when (itemType) {
            FormItem.ItemType.TITLE, FormItem.ItemType.INPUT,
            FormItem.ItemType.DEPARTMENT_PICKER, FormItem.ItemType.GDPR_CHECKBOX -> 10
            FormItem.ItemType.BUTTON -> 18
        }
        return dpToPx(context, topOffset)
    }

    override fun getLeftOffset(position: Int): Int {
        return SpacingProvider.Defaults.getEnd(this, position)
    }

    override fun getStartOffset(position: Int): Int {
        return SpacingProvider.Defaults.getRight(this, position)
    }

    /**
     * TITLE gives 10, BUTTON 14 and every other type 18, each passed through dpToPx.
     */
    override fun getEndOffset(position: Int): Int {
        val itemType = items[position].type
        val endOffset = when (itemType) {
            FormItem.ItemType.TITLE -> 10
            FormItem.ItemType.BUTTON -> 14
            else -> 18
        }
        return dpToPx(context, endOffset)
    }

    override fun getRightOffset(position: Int): Int {
        return SpacingProvider.Defaults.getBottom(this, position)
    }

    /**
     * Returned without dpToPx, so TITLE gets 22 as a raw value and all other types 0.
     */
    override fun getBottomOffset(position: Int): Int {
        val itemType = items[position].type
        val bottomOffset = when (itemType) {
            FormItem.ItemType.TITLE -> 22
            else -> 0
        }

        return bottomOffset
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type.viewType
    }

    fun setTheme(theme: HCTheme) {
        this.theme = theme
        notifyDataSetChanged()
    }

    /**
     * Replaces all rows; e.g. two input fields give four rows: TITLE at 0, the fields at 1 and 2,
     * BUTTON at 3.
     */
    fun setItems(data: List<FormItem>) {
        items.clear()
        items.add(FormItem(FormItem.ItemType.TITLE))
        items.addAll(data)
        items.add(FormItem(FormItem.ItemType.BUTTON))
        notifyDataSetChanged()
    }

    /**
     * Locks this adapter instance; when no department picker row exists, nothing is notified.
     */
    @Synchronized
    fun updateDepartmentPickerState(isNeedToShow: Boolean) {
        val departmentItem = items.find {
            it.type == FormItem.ItemType.DEPARTMENT_PICKER
        } ?: return
        val position = items.indexOf(departmentItem).takeIf { it != -1 } ?: return
        // Sends only the checked state, which the payload bind applies with setChecked.
        notifyItemChanged(position, Payload(checked = isNeedToShow))
    }

    fun updateDepartment(id: Int, departmentName: String) {
        val departmentPickerPosition = items.indexOfFirst {
            it.type == FormItem.ItemType.DEPARTMENT_PICKER
        }.takeIf { it != -1 } ?: return
        // The payload bind reads only the department name from this payload and applies it with
        // setDepartmentName.
        notifyItemChanged(departmentPickerPosition, Payload(departmentId = id, departmentName = departmentName))
    }

    fun refreshGdprCheckbox() {
        val checkboxPosition = items.indexOfFirst {
            it.type == FormItem.ItemType.GDPR_CHECKBOX
        }.takeIf { it != -1 } ?: return
        // An empty Payload is enough, since any non-empty payload list makes a GdprViewHolder call
        // refresh.
        notifyItemChanged(checkboxPosition, Payload())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]
        // Dispatches on the holder's view type, so each cast relies on onCreateViewHolder building
        // the matching holder class for that type.
        when (FormItem.ItemType.fromViewType(holder.itemViewType)) {
            FormItem.ItemType.TITLE -> (holder as TitleViewHolder).bind()
            FormItem.ItemType.INPUT -> (holder as InputViewHolder).bind(
                item = item,
                isEditorSubmit = position == itemCount - 3,
                listener = listener
            )
            FormItem.ItemType.DEPARTMENT_PICKER -> (holder as DepartmentViewHolder).bind(
                item = item,
                listener = listener
            )
            FormItem.ItemType.BUTTON -> (holder as ButtonViewHolder).bind(listener = listener)
            FormItem.ItemType.GDPR_CHECKBOX -> (holder as GdprViewHolder).bind(
                item = item,
                listener = listener
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item = FormItem.ItemType.fromViewType(viewType)
        return when (item) {
            FormItem.ItemType.TITLE -> TitleViewHolder(
                view = inflater.inflate(LayoutResources.titleItem, parent, false),
                theme = theme
            )
            FormItem.ItemType.INPUT -> InputViewHolder(
                view = inflater.inflate(LayoutResources.inputItem, parent, false),
                theme = theme
            )
            FormItem.ItemType.BUTTON -> ButtonViewHolder(
                view = inflater.inflate(LayoutResources.buttonItem, parent, false),
                theme = theme
            )
            FormItem.ItemType.DEPARTMENT_PICKER -> DepartmentViewHolder(
                view = inflater.inflate(LayoutResources.departmentPickerItem, parent, false),
                theme = theme
            )
            FormItem.ItemType.GDPR_CHECKBOX -> GdprViewHolder(
                view = inflater.inflate(LayoutResources.gdprCheckboxItem, parent, false),
                theme = theme
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the superclass forwards to the full two-argument bind.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            if (holder is GdprViewHolder) {
                holder.refresh()
            }
            if (holder is DepartmentViewHolder) {
                // Several notifications can be merged before one bind; only the latest Payload is
                // used, and any other payload object would fail this cast.
                val payload = payloads.last() as Payload
                val departmentName = payload.departmentName
                val checked = payload.checked
                // A department name takes precedence; checked is applied only when the payload has
                // no name.
                if (departmentName != null) {
                    holder.setDepartmentName(departmentName)
                } else if (checked != null) {
                    holder.setChecked(checked)
                }
            }
        }
    }

    // Partial-update payload; null fields leave the bound view unchanged
    class Payload(private val departmentId: Int = -1,
                  val departmentName: String? = null,
                  val checked: Boolean? = null)

    /**
     * Implemented by the form's owner and handed to every view holder in bind, so user input and
     * submission reach it from the rows.
     */
    interface SyneVikAdapterListener {
        fun onFormItemChanged(item: FormItem, checked: Boolean)
        fun onDepartmentSelected(id: String, name: String)
        fun onSubmit()
        fun onTextChanged(text: String)
        fun onFieldEvent(event: FormFieldEvent)
    }
}
