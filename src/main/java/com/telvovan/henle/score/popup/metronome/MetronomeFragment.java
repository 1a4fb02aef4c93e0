/*
 * Shows the metronome controls: a tempo picker, a collapsible list of named tempo presets, a start
 * and stop button, and a volume bar, while the presenter holds the tempo state and runs the sound.
 * The presenter is injected in onCreate, attached to this view in onStart, detached in onStop and
 * destroyed in onDestroy. Picker and list are kept in step: choosing a preset moves the picker to
 * it, and a new picker value highlights the preset the presenter matches to that tempo. Picker
 * positions are 1-based, so value v shows the tempo string at numberPickerValues[v - 1].
 */
package com.telvovan.henle.score.popup.metronome;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.telvovan.henle.R;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.colletions.ReflectionBaseAdapter;
import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.common.ui.VolumeSeekBar;
import com.telvovan.henle.databinding.FragmentScoreMetronomeBinding;
import com.telvovan.henle.score.dagger.ScoreModule;

import javax.inject.Inject;

public class MetronomeFragment extends BaseFragment
    implements VerticalRecyclerView.OnItemClickListener, MetronomePresenter.MetronomeView {

  @Inject MetronomePresenter metronomePresenter;

  VerticalRecyclerView metronomeRecyclerView;
  TextView startButton;
  NumberPicker numberPicker;
  TextView metronomeTempoName;
  ConstraintLayout expandableLayout;
  AppCompatImageView expandableIndicator;
  FrameLayout layoutRecycler;
  LinearLayoutCompat rootView;
  VolumeSeekBar volumeSeekBar;
  /**
   * Tempo labels from the presenter; each is parsed to an integer tempo on start and on every
   * picker change.
   */
  private String[] numberPickerValues;
  private ReflectionBaseAdapter<MetronomeTempoItemLayout, MetronomeTempo> metronomeAdapter;
  /**
   * The one highlighted preset, which is unmarked before the next one is marked.
   */
  private MetronomeTempo previousTempoSelected;
  /**
   * Kept as a field so that onRestoreMetronomeState can clear its running flag.
   */
  private MetronomeValueChangeListener metronomeValueChangeListener;

  public MetronomeFragment() {
    super();
    metronomeValueChangeListener = new MetronomeValueChangeListener();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs here, before onViewCreated reads the presets and labels from the presenter.
    ScoreModule.getComponent().inject(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    FragmentScoreMetronomeBinding binding = FragmentScoreMetronomeBinding.inflate(inflater, container, false);

    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The view returned by onCreateView is bound again here to reach its child views.
    FragmentScoreMetronomeBinding binding = FragmentScoreMetronomeBinding.bind(view);

    rootView = binding.llMetronome ;
    numberPicker = binding.cnpMetronome;
    startButton = binding.tvStartMetronome;
    metronomeRecyclerView = binding.vrvMetronome;
    metronomeTempoName = binding.tvNameMetronome;
    expandableLayout = binding.rlExpandableLayoutMetronome;
    expandableIndicator = binding.ivExpandableIndicator;
    layoutRecycler = binding.flRecyclerViewMetronome;
    volumeSeekBar = binding.rlVolumeAudioSeekBar;
    binding.tvStartMetronome.setOnClickListener(v -> startClick());

    // The list is built first because setNumberPicker highlights a preset through the adapter.
    prepareTempoRecyclerView();
    setTranslationForRecycler();
    setNumberPicker();
  }

  @Override public void onStart() {
    super.onStart();
    metronomePresenter.attachView(this);
  }

  @Override public void onStop() {
    super.onStop();
    metronomePresenter.detachView();
  }

  @Override public void onDestroy() {
    metronomePresenter.destroy();
    super.onDestroy();
  }

  private void prepareTempoRecyclerView() {
    metronomeAdapter = new ReflectionBaseAdapter<>(MetronomeTempoItemLayout.class);
    metronomeRecyclerView.setAdapter(metronomeAdapter);
    metronomeRecyclerView.addItemDecoration(DividerDecoration.get(getContext()));
    metronomeRecyclerView.setOnItemClickListener(this);
    metronomeAdapter.setItems(metronomePresenter.getMetronomeTempo());
    // The first preset is highlighted by default, which needs a non-empty preset list.
    metronomeTempoName.setText(metronomeAdapter.getItem(0).getName());
    updateRecyclerItems(metronomeAdapter.getItem(0));
  }

  @Override public void onItemClick(View view, int position) {
    MetronomeTempo metronomeTempo = metronomeAdapter.getItem(position);
    int arrayValueToSet = metronomePresenter.getArrayValueToSet(metronomeTempo.getValue());
    // Setting the value from code does not fire the picker's change listener, so the next lines
    // tell the presenter about the tempo instead.
    numberPicker.setValue(arrayValueToSet);
    metronomePresenter.onTempoSelected(metronomeTempo.getValue());
    updateRecyclerItems(metronomeTempo);
    // If the metronome is running, the presenter is asked to play at the chosen preset's tempo.
    if(metronomePresenter.isMetronomeRunning())
      metronomePresenter.playMetronome(metronomeTempo.getValue());
  }

  private void updateRecyclerItems(MetronomeTempo metronomeTempo) {
    if(previousTempoSelected != null)
      previousTempoSelected.setSelected(false);
    metronomeTempo.setSelected(true);
    metronomeAdapter.notifyDataSetChanged();
    previousTempoSelected = metronomeTempo;
    metronomeTempoName.setText(metronomeTempo.getName());
  }

  private void setTranslationForRecycler() {
    // Dropping the CHANGING animator stops showing and hiding the list from animating the resize
    // of its parents. Both containers need a LayoutTransition from the layout, because
    // getLayoutTransition returns null otherwise.
    rootView.getLayoutTransition().setAnimator(LayoutTransition.CHANGING, null);
    layoutRecycler.getLayoutTransition().setAnimator(LayoutTransition.CHANGING, null);
    layoutRecycler.setVisibility(View.GONE);
    expandableIndicator.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_drop_down_white_24dp));
    expandableLayout.setOnClickListener(v -> {
      // Each click toggles the list and swaps the arrow; the list starts collapsed with the down
      // arrow.
      if(layoutRecycler.getVisibility() == View.VISIBLE) {
        layoutRecycler.setVisibility(View.GONE);
        expandableIndicator.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_drop_down_white_24dp));
      }
      else {
        layoutRecycler.setVisibility(View.VISIBLE);
        expandableIndicator.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_drop_up_white_24dp));
      }
    });
  }

  private void setNumberPicker() {
    numberPickerValues = metronomePresenter.getNumberPickerValuesToDisplay();
    numberPicker.setMinValue(1);
    numberPicker.setMaxValue(numberPickerValues.length);
    numberPicker.setDisplayedValues(numberPickerValues);
    int value = metronomePresenter.getSelectedValue();
    numberPicker.setValue(value);
    // Highlights the preset that matches the initial tempo; the change listener is attached only
    // after this setup.
    updateRecyclerOnValueChanged(Integer.valueOf(numberPickerValues[value - 1]));
    numberPicker.setOnValueChangedListener(metronomeValueChangeListener);
  }

  public void updateRecyclerOnValueChanged(int tempoValue) {
    // The presenter maps a raw tempo to a preset value. Each item with that value is highlighted,
    // and with no match the earlier highlight stays.
    int tempoValueToDisplay = metronomePresenter.getTempoValueToDisplay(tempoValue);
    Stream.of(metronomeAdapter.getItems())
        .filter(item -> item.getValue() == tempoValueToDisplay)
        .forEach(this::updateRecyclerItems);
    metronomeAdapter.notifyDataSetChanged();
  }

  void startClick() {
    // Stopping also restores the start label and clears the listener's running flag. Starting
    // plays the tempo under the picker, so value 3 reads numberPickerValues[2].
    if (metronomePresenter.isMetronomeRunning()) {
      metronomePresenter.stopMetronome();
      startButton.setText(getString(R.string.popup_metronome_start_button));
      onRestoreMetronomeState();
    } else {
      metronomePresenter.playMetronome(Integer.valueOf(numberPickerValues[numberPicker.getValue() - 1]));
      startButton.setText(getString(R.string.popup_metronome_stop_button));
    }
  }

  @Override public void onRestoreMetronomeState() {
    metronomeValueChangeListener.resetListener();
  }

  @Override public void updateButton(@StringRes int stringResId) {
    startButton.setText(stringResId);
  }

  @Override public void onVolumeChange() {
    volumeSeekBar.onVolumeChange();
  }

  /**
   * Remembers across scroll steps that the metronome was running. Once set, each further change
   * stops it and passes the new tempo to onNumberPickerValueChanged, even though the stop made
   * isMetronomeRunning false, until resetListener clears the flag.
   */
  private class MetronomeValueChangeListener implements NumberPicker.OnValueChangeListener {
    private boolean wasMetronomeRunning = false;

    @Override
    public void onValueChange(NumberPicker view, int oldVal, int newVal) {
      final int tempoValue = Integer.valueOf(numberPickerValues[newVal - 1]);
      if(metronomePresenter.isMetronomeRunning() && !wasMetronomeRunning)
        wasMetronomeRunning = true;
      if(wasMetronomeRunning) {
        metronomePresenter.stopMetronome();
        metronomePresenter.onNumberPickerValueChanged(tempoValue);
      }
      updateRecyclerOnValueChanged(tempoValue);
      metronomePresenter.onTempoSelected(tempoValue);
    }

    public void resetListener() {
      wasMetronomeRunning = false;
    }
  }
}
