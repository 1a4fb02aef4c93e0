/*
 * Tracks reversible add and remove actions on drawings in two stacks and applies them to the
 * caller's lists. Each Action stores the operation to perform when it is popped, which is the
 * inverse of what was recorded. add and remove push onto the undo stack and clear the redo stack.
 * undo and redo apply the top action, then push its toggled copy onto the other stack. Mask and
 * fingering drawings are never added to or removed from the drawings list; instead their index in
 * allDrawings is removed from or added to hiddenFingerings.
 */
package com.telvovan.henle.annotations;

import com.telvovan.henle.annotations.drawings.Drawing;
import com.telvovan.henle.annotations.drawings.FingeringSymbolDrawing;
import com.telvovan.henle.annotations.drawings.MaskDrawing;

import java.util.ArrayList;
import java.util.List;

public class UndoRedoManager {

  private final List<Action> undoStack;
  private final List<Action> redoStack;

  public UndoRedoManager() {
    this.undoStack = new ArrayList<>();
    this.redoStack = new ArrayList<>();
  }

  /**
   * Stored with isAdd false so that undoing removes the drawing again; any new action discards the
   * redo history.
   */
  public void add(Drawing drawing) {
    undoStack.add(new Action(drawing, false));
    redoStack.clear();
  }

  /**
   * Stored with isAdd true so that undoing restores the drawing.
   */
  public void remove(Drawing drawing) {
    undoStack.add(new Action(drawing, true));
    redoStack.clear();
  }

  /**
   * Does nothing on an empty undo stack; allDrawings must still contain mask or fingering drawings
   * at the same positions, or indexOf returns a different index or -1.
   */
  public void undo(List<Integer> hiddenFingerings, List<Drawing> drawings, List<Drawing> allDrawings) {
    int lastUndoIndex = undoStack.size() - 1;
    if (lastUndoIndex >= 0) {
      Action lastUndoAction = undoStack.get(lastUndoIndex);
      if (lastUndoAction.isAdd) {
        if((lastUndoAction.drawing instanceof MaskDrawing) || (lastUndoAction.drawing instanceof FingeringSymbolDrawing)){
          // Integer.valueOf selects List.remove(Object), so the value equal to the index is
          // removed, not the element at that position.
          hiddenFingerings.remove(Integer.valueOf(allDrawings.indexOf(lastUndoAction.drawing)));
        }else{
          drawings.add(lastUndoAction.drawing);
        }
      } else {
        if((lastUndoAction.drawing instanceof MaskDrawing) || (lastUndoAction.drawing instanceof FingeringSymbolDrawing)){
          hiddenFingerings.add(allDrawings.indexOf(lastUndoAction.drawing));
        }else{
          drawings.remove(lastUndoAction.drawing);
        }
      }
      undoStack.remove(lastUndoAction);
      // Toggling the copy means redo performs the opposite of what undo just did.
      redoStack.add(lastUndoAction.copy().toggleAction());
    }
  }

  /**
   * Mirrors undo with the stacks swapped; does nothing when the redo stack is empty.
   */
  public void redo(List<Integer> hiddenFingerings,  List<Drawing> drawings, List<Drawing> allDrawings) {
    int lastRedoIndex = redoStack.size() - 1;
    if (lastRedoIndex >= 0) {
      Action lastRedoAction = redoStack.get(lastRedoIndex);
      if (lastRedoAction.isAdd) {
        if((lastRedoAction.drawing instanceof MaskDrawing) || (lastRedoAction.drawing instanceof FingeringSymbolDrawing)){
          hiddenFingerings.remove(Integer.valueOf(allDrawings.indexOf(lastRedoAction.drawing)));
        }else{
          drawings.add(lastRedoAction.drawing);
        }
      } else {
        if((lastRedoAction.drawing instanceof MaskDrawing) || (lastRedoAction.drawing instanceof FingeringSymbolDrawing)){
          hiddenFingerings.add(allDrawings.indexOf(lastRedoAction.drawing));
        }else{
          drawings.remove(lastRedoAction.drawing);
        }
      }
      redoStack.remove(lastRedoAction);
      undoStack.add(lastRedoAction.copy().toggleAction());
    }
  }

  public int getUndoSize() {
    return undoStack.size();
  }

  public int getRedoSize() {
    return redoStack.size();
  }

  private static class Action {
    private final Drawing drawing;
    /**
     * True when popping this action should add or unhide the drawing, false when it should remove
     * or hide it.
     */
    private boolean isAdd;

    Action(Drawing drawing, boolean isAdd) {
      this.drawing = drawing;
      this.isAdd = isAdd;
    }

    Action copy() {
      return new Action(drawing, isAdd);
    }

    private Action toggleAction(){
      isAdd = !isAdd;
      return this;
    }
  }
}
