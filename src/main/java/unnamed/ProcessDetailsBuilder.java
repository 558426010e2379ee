package unnamed;

/** Builds process details: a process name, pid, importance and whether it is the default process; setMask marks what was set. */
public final class ProcessDetailsBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    public byte setMask;

    public ProcessDetails build() {
        // setMask is not checked, so unset fields go in as null, 0 or false.
        return new ProcessDetailsValue(this.processName, this.pid, this.importance, this.defaultProcess);
    }
}
