// Stand-in for the ydk SDK's recycler holder (ydk.ui.recyclerview.holder.BaseViewHolder), used with
// the stand-in BaseMultiItemFetchLoadAdapter.
package ydk.ui.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
