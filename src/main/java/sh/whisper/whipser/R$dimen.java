package sh.whisper.whipser;
