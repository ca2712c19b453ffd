// Compile-only stand-in for library-internal code: the transport runtime's Uploader, under the name ResponseHandler uses.
package uploads;

public abstract class UploadWorker extends b6.j_2 {
    public c6.o eventStore;
    public c6.o healthRecorder;
}
