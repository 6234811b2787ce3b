/*
 * Shows up to three picked images, followed by an add tile while fewer than three are picked.
 * getItemCount returns one more cell than there are images until the limit is reached, and
 * onBindViewHolder turns the last cell into the add button in that case. Tapping an image stores
 * its position in selectPosition and rebinds every cell, which reveals the delete button and shade
 * on that cell only. Add, delete and long-press actions go to OnItemClickListener, which must be
 * set before any tap.
 */
package com.callavel.shlingzhang.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.MyViewHolder> {
  private List<LocalMedia> mData;
  private final int mCountLimit = 3;
  /**
   * -1 matches no position, so at first no cell shows its delete controls.
   */
  int selectPosition=-1;
  private OnItemClickListener mOnItemClickListener;

  public SelectImageAdapter(List<LocalMedia> data) {
    mData = data;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_img, viewGroup, false);
    return new MyViewHolder(root);
  }

  @Override
  public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
      // Both visibilities are set on every bind because holders are recycled, so only the cell
      // whose position equals selectPosition keeps the delete button and shade.
      if (selectPosition==position) {
         myViewHolder.delete_img.setVisibility( View.VISIBLE);
         myViewHolder.shade.setVisibility( View.VISIBLE);
      } else {
          myViewHolder.delete_img.setVisibility( View.GONE);
          myViewHolder.shade.setVisibility( View.GONE);
      }
    // With 2 images, getItemCount is 3 and position 2 becomes the add tile; with 3 images the
    // count is also 3, but size is not below the limit, so every cell shows an image.
    if (position == getItemCount() - 1 && mData.size() < mCountLimit) {
      myViewHolder.add_img.setImageBitmap(UIUtils.getBitmap(R.mipmap.add));
      // The long-click listener is cleared because a recycled holder may still carry the one set
      // in the image branch.
      myViewHolder.add_img.setOnLongClickListener(null);
      myViewHolder.add_img.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mOnItemClickListener.onTakePhotoClick();
        }
      });
    } else {
        // The path is logged at error level on every bind of an image cell.
        Log.e("path",mData.get(position).getPath());
        File file = new File(mData.get(position).getPath());
        GlideUtils.loadSDCardImg(UIUtils.getActivity(),file,myViewHolder.add_img);
      myViewHolder.add_img.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectPosition = position;
            Log.e("selectPosition",selectPosition+"");
            // notifyDataSetChanged rebinds every cell, so the previously selected cell hides its
            // controls again.
            notifyDataSetChanged();
        }
      });
        myViewHolder.delete_img.setOnClickListener(v -> {
            // Any negative value matches no position, so after a delete no cell stays selected
            // when the list is rebound.
            selectPosition = -10086;
            mOnItemClickListener.onDeleteItemClick(position);
        });
      myViewHolder.add_img.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          mOnItemClickListener.onItemLongClick(v, position);
          // Returning true consumes the long press, so no click fires after it.
          return true;
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    // Worked cases: 0 images gives 1 (only the add tile), 2 gives 3, and 3 or more gives 3, so
    // images beyond the third are never shown.
    if (mData != null && mData.size() >= mCountLimit) {
      return mCountLimit;
    } else {
      return mData != null ? mData.size() + 1 : 1;
    }
  }

  class MyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.shade)
    View shade;
    @BindView(R.id.add_img)
    ImageView add_img;
    @BindView(R.id.delete_img)
    ImageView delete_img;

    private MyViewHolder(View itemView) {
      super(itemView);
        ButterKnife.bind(this, itemView);


    }
  }

  public interface OnItemClickListener {
    void onTakePhotoClick();

    void onItemLongClick(View view, int position);
    void onDeleteItemClick( int position);
  }

}
