/*
 * Holds title, artist and duration unchanged after construction; SortAudioAdapterTest passes
 * "65000" and expects its row to show 01:05.
 */
package dev.video.editor.model;

/**
 * One media item of a list. The duration is held as a string of milliseconds.
 */
public class VideoModel {

    private final String title;
    private final String artist;
    private final String duration;

    public VideoModel(String title, String artist, String duration) {
        this.title = title;
        this.artist = artist;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getDuration() {
        return duration;
    }

}
