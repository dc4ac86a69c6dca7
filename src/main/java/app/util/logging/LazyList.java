/*
 * A List view that pulls elements from an iterator on demand and caches them in a backing list
 * shared by get, the iterator and size. get and iteration pull only as far as needed, while size
 * drains the source completely.
 */
package app.util.logging;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class LazyList<E> extends AbstractList<E>
{
	private static final Logger2 log = Logger2.forClass(LazyList.class);
	List<E> items;
	Iterator<E> source;

	public LazyList(List<E> items, Iterator<E> source)
	{
		super();
		this.items = items;
		this.source = source;
	}
	
	private void fillAll()
	{
		log.write("blowup running");
		while (source.hasNext())
			items.add(source.next());
	}

	@Override
	public E get(int i)
	{
		// Pulls until index i is cached; past the source's end it throws NoSuchElementException.
		while (items.size() <= i)
		{
			if (!source.hasNext())
				throw new NoSuchElementException();
			items.add(source.next());
		}
		return items.get(i);
	}

	@Override
	public Iterator<E> iterator()
	{
		return new Iterator<E>()
		{
			int index = 0;

			@Override
			public boolean hasNext()
			{
				return index < items.size() || source.hasNext();
			}

			@Override
			public E next()
			{
				if (index < items.size())
					return items.get(index++);
				else
				{
					items.add(source.next());
					// The recursive call now finds the appended element at index and returns it.
					return next();
				}
			}

			@Override
			public void remove()
			{
				throw new UnsupportedOperationException();
			}
		};
	}

	@Override
	public int size()
	{
		log.write("potentially expensive size() call");
		fillAll();
		return items.size();
	}
}
