/*
 * Plays a raw audio resource as a repeating click on its own thread, following each click with
 * silence so that one click and its silence last one beat. playAtTempo stops any current thread
 * and starts a new one. That thread sets up an AudioTrack, streams click and silence until
 * stopped, then releases the track. A listener, if set, hears a state change when the thread
 * starts and ends, and a beat signal from the track's periodic position notifications.
 */
package com.telvovan.henle.score.popup.metronome;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.annotation.RawRes;

import com.annimon.stream.Optional;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class Metronome {

  private Context context;
  private int media;
  private Optional<TempoListener> tempoListener = Optional.empty();

  private MetronomeThread metronomeThread = null;

  public interface TempoListener {
    void onBipTriggered();

    void stateChanged();
  }

  public Metronome(Context context, @RawRes int media) {
    this.context = context;
    this.media = media;
  }

  public void playAtTempo(int tempo) {
    stop();
    metronomeThread = new MetronomeThread(tempo);
    metronomeThread.start();
  }

  public void stop() {
    if (metronomeThread != null) {
      // The flag ends the write loop at its next check; the interrupt is sent only while the
      // thread is still alive.
      metronomeThread.stopPlaying();
      if (metronomeThread.isAlive())
        metronomeThread.interrupt();
    }
  }

  public boolean isRunning() {
    return metronomeThread != null && metronomeThread.isAlive();
  }

  public void setTempoListener(TempoListener listener) {
    tempoListener = Optional.of(listener);
  }

  private class MetronomeThread extends Thread {

    private static final int WAV_HEADER_SIZE = 44;

    private AudioTrack audioTrack;
    private int tempo;
    private int bufferSizeTrack;
    private long sizeAudio;
    private int sampleRate;
    /**
     * Written by the caller's thread through stopPlaying and read by the write loop, hence
     * volatile.
     */
    private volatile boolean fillStream = true;
    private int silentFrames;

    private static final double MICROSECOND = 1e-6;
    private static final double SECONDS_PER_BEAT = 60.0;

    MetronomeThread(int tempo) {
      this.tempo = tempo;
    }

    @Override public void run() {
      tempoListener.ifPresent(TempoListener::stateChanged);
      setAudioTrack();
      playAudio();
      writeBufferOnAudioTrack();
      stopAndReleaseAudioTrack();
      tempoListener.ifPresent(TempoListener::stateChanged);
    }

    public void stopPlaying() {
      fillStream = false;
    }

    private void setAudioTrack() {
      Uri uri = Uri.parse(
          "android.resource://" + context.getPackageName() + "/" + media);
      MediaExtractor mex = new MediaExtractor();
      try {
        mex.setDataSource(context, uri, null);
      } catch (IOException e) {
      }
      MediaFormat mf = mex.getTrackFormat(0);

      sampleRate = mf.getInteger(MediaFormat.KEY_SAMPLE_RATE);
      long dureeUs = mf.getLong(MediaFormat.KEY_DURATION); // en microsecondes
      mex.release();
      AssetFileDescriptor afd = context.getResources().openRawResourceFd(media);
      // The number of audio data bytes after the 44-byte WAV header.
      sizeAudio = afd.getLength() - WAV_HEADER_SIZE;
      try {
        afd.close();
      } catch (IOException e) {
      }

      // Beat length minus click length, never below zero. Tempo 120 gives 0.5 s per beat, so a 0.1
      // s click leaves 0.4 s, which is 17640 frames at 44100 Hz.
      double secondsOfSilence = Math.max(0, (SECONDS_PER_BEAT / tempo) - (dureeUs * MICROSECOND));

      silentFrames = (int)(secondsOfSilence * sampleRate);

      bufferSizeTrack = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_STEREO,
          AudioFormat.ENCODING_PCM_16BIT);
      audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_STEREO,
          AudioFormat.ENCODING_PCM_16BIT, bufferSizeTrack, AudioTrack.MODE_STREAM);

      // One notification per beat: the silence frames plus the click frames, counting 4 bytes per
      // frame as in stereo 16-bit PCM.
      audioTrack.setPositionNotificationPeriod(silentFrames + (int)sizeAudio / 4);
      audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
        @Override
        public void onMarkerReached(AudioTrack audioTrack) {}

        @Override
        public void onPeriodicNotification(AudioTrack audioTrack) {
          tempoListener.ifPresent(TempoListener::onBipTriggered);
        }
      });
    }

    private void playAudio() {
      if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED)
        audioTrack.play();
    }

    private void writeBufferOnAudioTrack() {
      byte[] bufferTrack = new byte[256];
      // Each pass reopens the resource, skips the header, writes the click, then writes the
      // silence. Stream-mode writes block while the track buffer is full, which paces the loop to
      // playback.
      while (fillStream) {
        try {
          InputStream is = context.getResources().openRawResource(media);
          is.skip(WAV_HEADER_SIZE);

          int bytesRead = 0;
          while ((bytesRead = is.read(bufferTrack)) != -1 && fillStream) {
            audioTrack.write(bufferTrack, 0, bytesRead);
          }
          is.close();

          // Silence
          Arrays.fill(bufferTrack, (byte) 0);

          // Silence is silentFrames * 4 bytes, written as full 256-byte chunks plus a remainder;
          // 17640 frames make 70560 bytes, which is 275 full chunks and 160 more bytes.
          for (int i = 0; i < silentFrames * 4 / bufferTrack.length && fillStream; i++) {
            audioTrack.write(bufferTrack, 0, bufferTrack.length);
          }
          audioTrack.write(bufferTrack, 0, silentFrames * 4 % bufferTrack.length);
        } catch (IOException e) {
        }
      }
    }

    private void stopAndReleaseAudioTrack() {
      // Only an initialized track is stopped and released.
      if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
        audioTrack.stop();
        audioTrack.release();
        audioTrack = null;
      }
    }
  }
}
