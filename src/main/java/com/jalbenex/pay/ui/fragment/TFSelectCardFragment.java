/*
 * Shows a closable list of bank cards with one marked selected and an add-card text, built from
 * the arguments set by newInstance. onCreate reads the list, index and text back from those
 * arguments, and onCreateView hands them to TFPayAdapter in a vertical RecyclerView.
 */
package com.jalbenex.pay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenex.pay.R;
import com.jalbenex.pay.base.TFBaseFragment;
import com.jalbenex.pay.presenter.entity.TFBankCardInfoBean;
import com.jalbenex.pay.ui.adapter.TFPayAdapter;

import java.util.ArrayList;

public class TFSelectCardFragment extends TFBaseFragment implements View.OnClickListener {
  /**
   * These stay null, 0 and null if the fragment has no arguments; newInstance always sets them.
   */
  ArrayList<TFBankCardInfoBean> cards;
  int selectedIndex;
  String addCardText;

  public static TFSelectCardFragment newInstance(ArrayList<TFBankCardInfoBean> cards, int selectedIndex, String addCardText) {
    Bundle args = new Bundle();
    args.putParcelableArrayList("KEY_LIST_CARD_INFO", cards);
    args.putInt("KEY_CARD_SELECTED", selectedIndex);
    args.putString("KEY_ADD_CARD", addCardText);
    TFSelectCardFragment fragment = new TFSelectCardFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      cards = getArguments().getParcelableArrayList("KEY_LIST_CARD_INFO");
      selectedIndex = getArguments().getInt("KEY_CARD_SELECTED");
      addCardText = getArguments().getString("KEY_ADD_CARD");
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tf_cards_fragment, container, false);
    initViews(view);
    return view;
  }

  /**
   * activity comes from TFBaseFragment; cards may be null when no arguments were given and is
   * passed to the adapter as is.
   */
  private void initViews(View view) {
    view.findViewById(R.id.close_pop).setOnClickListener(this);
    RecyclerView rvCards = view.findViewById(R.id.recycler_view);
    rvCards.setLayoutManager(new LinearLayoutManager(getContext()));
    rvCards.setAdapter(new TFPayAdapter(activity, cards, selectedIndex, addCardText));
  }

  @Override
  public void onClick(View view) {
    // Closing goes through the activity's back handling rather than popping a fragment directly.
    if (view.getId() == R.id.close_pop) {
      activity.onBackPressed();
    }
  }

}
