/*
 * Shows a list of ListCalcCategory items as grid tiles, each with a drawable and a title, and
 * passes taps to a listener set through setOnItemClickListener. The adapter keeps the caller's
 * list by reference, so changes to it show only after the adapter is notified. Binding reads
 * imageDrw and title straight from each item.
 */
package com.jallezo.herbert.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.utils.ListCalcCategory;

import java.util.List;

/**
 * Tiles of the calculators grid: icon and title. A tap reports the tile's position.
 */
public class AdapterGridCalcMenu extends RecyclerView.Adapter<AdapterGridCalcMenu.ViewHolder>
{

    private Context ctx;
    private List<ListCalcCategory> items;
    /**
     * Null until setOnItemClickListener is called, and taps made before that are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener
    {
        void onItemClick(View view, ListCalcCategory obj, int position);
    }

    public AdapterGridCalcMenu(Context context, List<ListCalcCategory> items)
    {
        this.ctx = context;
        this.items = items;
    }

    /**
     * Can be called before or after binding, because each click reads this field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener)
    {
        this.mOnItemClickListener = mItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView image;
        TextView title;

        ViewHolder(View v)
        {
            super(v);
            image = v.findViewById(R.id.imageView_item_grid_calc_menu);
            title = v.findViewById(R.id.textView_item_grid_calc_menu);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_grid_calc_menu, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        final ListCalcCategory obj = items.get(position);
        holder.image.setImageDrawable(obj.imageDrw);
        holder.title.setText(obj.title);

        // A new click listener is set on every bind and replaces the one left from the holder's
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // getAdapterPosition gives the holder's position at tap time, which can differ
                // from the bind-time position if items moved. It can be RecyclerView.NO_POSITION
                // (-1) while the item is being removed.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(view, obj, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

}
