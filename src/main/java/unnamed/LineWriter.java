package unnamed;

import java.io.IOException;

/**
 * Splits written characters into lines and hands each one, with its original terminator, to
 * onLine. A CRLF split across two write calls still counts as one terminator.
 */
public abstract class LineWriter
{
	public LineWriter()
	{
		line = new StringBuilder();
	}
	
	private boolean finishLine(boolean has_lf) throws IOException
	{
		String terminator = "";
		// The terminator is "\r\n", "\r", "\n", or "" for an unterminated tail on flush.
		if(lastWasCr)
			terminator = has_lf ? "\r\n" : "\r";
		else
			terminator = has_lf ? "\n" : "";
		onLine(line.toString(), terminator);
		line = new StringBuilder();
		lastWasCr = false;
		return has_lf;
	}
	
	public void write(char[] buf, int offset, int len) throws IOException
	{
		int begin = offset;
		/* Handle the case where the previous buffer ended with a carriage return and this
		   buffer begins with the \n corresponding to that carriage return */
		if(lastWasCr)
		{
			// Example: "ab\r" followed by "\ncd" emits "ab" with "\r\n", skips the '\n', and
			// leaves "cd" pending. An empty buffer leaves the CR pending.
			if(len > 0 && finishLine(buf[offset] == '\n'))
				begin++;
		}
		int end = offset + len;
		/* Find a break character before the end of the buffer */
		for(int i = begin; i < end; i++)
		{ 
			char c = buf[i];
			if(c == '\n')
			{
				/* newline */
				/* Collect any characters before the newline to the current line */
				line.append(buf, begin, i - begin);
				/* Finish the line we've got so far */
				finishLine(true);
				/* Update the begin variable to just past the newline character */
				begin = i + 1;
			}
			else if(c == '\r')
			{
				/* carriage return */
				/* Collect any characters preceding the carriage return to the current line */
				line.append(buf, begin, i - begin);
				/* Set an "lastWasCr" flag so that we know to check for \n in the next
				   buffer, if lastWasCr is true when finishLine() is called */
				lastWasCr = true;
				/* Check if we have the next character */
				int next = i + 1;
				// A CR as the last character defers its decision to the next write or flush.
				if(next < end)
				{
					/* If we have the next character and it is a newline, then 
					  finish the current line but also skip that newline so that
					  the next line doesn't begin with a \n! 
					  If there was no line pending, that's OK; the next call to write()
					  will take care of that.  */
					if(finishLine(buf[next] == '\n'))
						i = next;
				}
				begin = i + 1;
			}
		}
		/* Anything prior at index "begin" gets appended to the current pending line */
		line.append(buf, begin, end - begin);
	}
	
	public void flush() throws IOException
	{
        // Emits a pending CR-ended or partial line. It does nothing when there is nothing pending.
        if(lastWasCr || line.length() > 0)
		    finishLine(false);
	}
	
	public abstract void onLine(String line, String terminator) throws IOException;

	public StringBuilder line;
	public boolean lastWasCr;
}
