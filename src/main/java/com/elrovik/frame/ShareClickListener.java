/*
 * Save button handler: when the activity's stage is 2 it clears the selection and passes a capture
 * of the save area to startSave; otherwise it asks the user to pick an image first.
 */
package com.elrovik.frame;

import android.view.View;
import android.widget.Toast;

class ShareClickListener
  implements View.OnClickListener
{
  final FrameSquareActivity activity;

  ShareClickListener(FrameSquareActivity paramFrameSquareActivity)
  {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onClick(View v)
  {
    if (activity.stage == 2)
    {
      try
      {
        activity.deselector.deselect();
        // A null capture or any exception in these steps shows a retry toast and nothing is saved.
        if (activity.captureSaveArea() != null)
        {
          FrameSquareActivity.startSave(activity, activity.captureSaveArea());
        }
        else
        {
          Toast.makeText(activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
          return;
        }
      }
      catch (Exception localException)
      {
        Toast.makeText(activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
        return;
      }
    }
    else
    {
      Toast.makeText(activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
  }
}
