/*
 * Holds a thumb image view and a number text view, which the matching _ViewBinding class fills in
 * and clears.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class FingerGuessingGiftListAdapter$FingerGuessingGiftListHolder extends RecyclerView.ViewHolder {
  ImageView thumb;
  TextView number;
  protected FingerGuessingGiftListAdapter$FingerGuessingGiftListHolder(){
    super(null);
  }
}
